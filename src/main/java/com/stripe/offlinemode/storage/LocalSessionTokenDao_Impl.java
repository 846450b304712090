/*
 * Stores and reads encrypted session-token rows in the local_session_token table through Room.
 * Each public method returns through a Kotlin Continuation by running its work inside
 * CoroutinesRoom.execute. Writes (insert, deleteByIds) run inside an explicit transaction. Reads
 * acquire a pooled RoomSQLiteQuery, map cursor columns back into LocalSessionTokenEntity and
 * release the query in a finally block. All methods share one RoomDatabase and one
 * DateTimeConverter, which turns the created Instant into a long on write and back on read, and
 * any operation run while a Sentry span is active is timed as a child span.
 */
package com.stripe.offlinemode.storage;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.support.v4.media.e;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LocalSessionTokenDao_Impl implements LocalSessionTokenDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert; it pairs the SQL from createQuery
   * with the column binding in bind.
   */
  private final EntityInsertionAdapter<LocalSessionTokenEntity> __insertionAdapterOfLocalSessionTokenEntity;

  /**
   * Shared by insert and both entity reads, so the created timestamp is written and read with the
   * same conversion.
   */
  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  public LocalSessionTokenDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalSessionTokenEntity = new EntityInsertionAdapter<LocalSessionTokenEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LocalSessionTokenEntity entity) {
        // Binding indexes 1 to 7 follow the column list in createQuery; reordering one without the
        // other stores values in the wrong columns.
        statement.bindString(1, entity.getAccountId());
        statement.bindString(2, entity.getSerialNumber());
        statement.bindString(3, entity.getDeviceType());
        statement.bindBlob(4, entity.getEncryptedData());
        statement.bindBlob(5, entity.getEncryptionIv());
        // created is stored as the long the converter returns, which is also the value ORDER BY
        // created_timestamp sorts on in getOldestByAccount.
        statement.bindLong(6, __dateTimeConverter.toTimeMs(entity.getCreated()));
        statement.bindLong(7, entity.getId());
      }

      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 gets a
        // database-assigned id, while OR REPLACE makes a row that clashes on a unique key
        // overwrite the stored one instead of failing.
        return "INSERT OR REPLACE INTO `local_session_token` (`account_id`,`serial_number`,`device_type`,`data_blob`,`iv_blob`,`created_timestamp`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }
    };
  }

  @Override
  public Object insert(final LocalSessionTokenEntity tokenEntity,
      final Continuation<? super Long> $completion) {
    // The true argument runs the callable as a write inside a transaction context; the Long result
    // comes back through $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        ISpan _tmpThis;
        // A child span is created only under an existing parent span, so with no active Sentry
        // span the method does no tracing work.
        final ISpan _parentSpan = Sentry.getSpan();
        if (_parentSpan != null) {
          _tmpThis = _parentSpan.startChild("db.sql.room", "com.stripe.offlinemode.storage.LocalSessionTokenDao");
        } else {
          _tmpThis = null;
        }
        // Starting the transaction before the insert means a thrown exception reaches
        // endTransaction without setTransactionSuccessful, which rolls the insert back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfLocalSessionTokenEntity.insertAndReturnId(tokenEntity);
          __db.setTransactionSuccessful();
          if (_tmpThis != null) {
            // OK is set only on the success path; when the insert throws, the span is still
            // finished below but carries no OK status.
            _tmpThis.setStatus(SpanStatus.OK);
          }
          return _result;
        } finally {
          // Runs whether or not the insert succeeded, so the transaction is always closed and any
          // span finished.
          __db.endTransaction();
          if (_tmpThis != null) {
            _tmpThis.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object getByDeviceAndAccount(final String serialNumber, final String accountId,
      final String deviceType,
      final Continuation<? super LocalSessionTokenEntity> $completion) {
    // The query and its three bound arguments are prepared on the calling thread, before the
    // callable runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM local_session_token WHERE serial_number = ? AND account_id = ? AND device_type = ? LIMIT 1", 3);
    _statement.bindString(1, serialNumber);
    _statement.bindString(2, accountId);
    _statement.bindString(3, deviceType);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LocalSessionTokenEntity>() {
      @Override
      @Nullable
      public LocalSessionTokenEntity call() throws Exception {
        ISpan _tmpThis;
        final ISpan _parentSpan = Sentry.getSpan();
        if (_parentSpan != null) {
          _tmpThis = _parentSpan.startChild("db.sql.room", "com.stripe.offlinemode.storage.LocalSessionTokenDao");
        } else {
          _tmpThis = null;
        }
        // The rows come from SELECT *, so every column looked up below must exist in the table, or
        // getColumnIndexOrThrow throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
          final int _cursorIndexOfEncryptedData = CursorUtil.getColumnIndexOrThrow(_cursor, "data_blob");
          final int _cursorIndexOfEncryptionIv = CursorUtil.getColumnIndexOrThrow(_cursor, "iv_blob");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created_timestamp");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final LocalSessionTokenEntity _result;
          // LIMIT 1 leaves at most one row; with no ORDER BY, which row that is among several
          // matches is not fixed by the query.
          if (_cursor.moveToFirst()) {
            final String _tmpAccountId;
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            final String _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            final String _tmpDeviceType;
            _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            final byte[] _tmpEncryptedData;
            _tmpEncryptedData = _cursor.getBlob(_cursorIndexOfEncryptedData);
            final byte[] _tmpEncryptionIv;
            _tmpEncryptionIv = _cursor.getBlob(_cursorIndexOfEncryptionIv);
            final Instant _tmpCreated;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfCreated);
            // Rebuilds the Instant from the stored long, the inverse of toTimeMs in the insertion
            // adapter.
            _tmpCreated = __dateTimeConverter.toInstant(_tmp);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result = new LocalSessionTokenEntity(_tmpAccountId,_tmpSerialNumber,_tmpDeviceType,_tmpEncryptedData,_tmpEncryptionIv,_tmpCreated,_tmpId);
          } else {
            // No matching row yields null rather than an exception, as the @Nullable on call
            // states.
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor, finishing the span and releasing the pooled query happen even when
          // mapping throws; after release the statement belongs to Room's pool again and must not
          // be reused.
          _cursor.close();
          if (_tmpThis != null) {
            _tmpThis.finish();
          }
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getOldestByAccount(final String accountId, final int limit,
      final Continuation<? super List<LocalSessionTokenEntity>> $completion) {
    // Ascending created_timestamp puts the oldest tokens first; for example, three rows created at
    // 10, 20 and 30 with limit 2 return the rows at 10 and 20.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM local_session_token WHERE account_id = ? ORDER BY created_timestamp ASC LIMIT ?", 2);
    _statement.bindString(1, accountId);
    // limit is bound as a SQL parameter; in SQLite a negative LIMIT means no upper bound, so -1
    // returns every row for the account.
    _statement.bindLong(2, limit);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LocalSessionTokenEntity>>() {
      @Override
      @NonNull
      public List<LocalSessionTokenEntity> call() throws Exception {
        ISpan _tmpThis;
        final ISpan _parentSpan = Sentry.getSpan();
        if (_parentSpan != null) {
          _tmpThis = _parentSpan.startChild("db.sql.room", "com.stripe.offlinemode.storage.LocalSessionTokenDao");
        } else {
          _tmpThis = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
          final int _cursorIndexOfEncryptedData = CursorUtil.getColumnIndexOrThrow(_cursor, "data_blob");
          final int _cursorIndexOfEncryptionIv = CursorUtil.getColumnIndexOrThrow(_cursor, "iv_blob");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created_timestamp");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Sized from the cursor count; with no matches the method returns this empty list, never
          // null.
          final List<LocalSessionTokenEntity> _result = new ArrayList<LocalSessionTokenEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so each row, the first included, is mapped
          // exactly once in query order.
          while (_cursor.moveToNext()) {
            final LocalSessionTokenEntity _item;
            final String _tmpAccountId;
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
            final String _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            final String _tmpDeviceType;
            _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            final byte[] _tmpEncryptedData;
            _tmpEncryptedData = _cursor.getBlob(_cursorIndexOfEncryptedData);
            final byte[] _tmpEncryptionIv;
            _tmpEncryptionIv = _cursor.getBlob(_cursorIndexOfEncryptionIv);
            final Instant _tmpCreated;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfCreated);
            _tmpCreated = __dateTimeConverter.toInstant(_tmp);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new LocalSessionTokenEntity(_tmpAccountId,_tmpSerialNumber,_tmpDeviceType,_tmpEncryptedData,_tmpEncryptionIv,_tmpCreated,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_tmpThis != null) {
            _tmpThis.finish();
          }
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByIds(final List<Long> ids, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        ISpan _tmpThis;
        final ISpan _parentSpan = Sentry.getSpan();
        if (_parentSpan != null) {
          _tmpThis = _parentSpan.startChild("db.sql.room", "com.stripe.offlinemode.storage.LocalSessionTokenDao");
        } else {
          _tmpThis = null;
        }
        // The SQL is built per call because the number of placeholders follows the size of ids.
        final StringBuilder _stringBuilder = e.c("DELETE FROM local_session_token WHERE id IN (");
        final int _inputSize = ids.size();
        // Appends one comma-separated ? per id; for example, three ids give ?,?,? inside the
        // parentheses.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // SQLite arguments are 1-based, so binding starts at 1 and each id takes the next index in
        // list order.
        int _argIndex = 1;
        // Each Long is unboxed to long here, so a null element throws NullPointerException before
        // any SQL runs.
        for (long _item : ids) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        // The statement is compiled and bound before the transaction starts; only the delete runs
        // inside it, and a failure leaves it rolled back.
        __db.beginTransaction();
        try {
          // The affected-row count is discarded, so ids with no matching row are ignored without
          // error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_tmpThis != null) {
            _tmpThis.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_tmpThis != null) {
            _tmpThis.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object getCountByAccount(final String accountId,
      final Continuation<? super Integer> $completion) {
    // COUNT(*) returns exactly one row, holding 0 when the account has no tokens.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM local_session_token WHERE account_id = ?", 1);
    _statement.bindString(1, accountId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        ISpan _tmpThis;
        final ISpan _parentSpan = Sentry.getSpan();
        if (_parentSpan != null) {
          _tmpThis = _parentSpan.startChild("db.sql.room", "com.stripe.offlinemode.storage.LocalSessionTokenDao");
        } else {
          _tmpThis = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // Column 0 is read by position because the aggregate result has no named column to
            // look up.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            // Fallback when the cursor has no row, giving 0 so the method never returns null.
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          if (_tmpThis != null) {
            _tmpThis.finish();
          }
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list, so Room has no converter classes to supply for this DAO;
   * DateTimeConverter is created directly in the field above.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
