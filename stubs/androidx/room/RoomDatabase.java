// Stand-in for AndroidX Room's RoomDatabase: a database over android.database.sqlite (the app's
// SQLiteOpenHelper creates the schema).
package androidx.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

/**
 * Unlike Room's abstract RoomDatabase, this one is built straight from an open helper and has no
 * open-state or thread checks and no invalidation tracking.
 */
public class RoomDatabase {
    private final SQLiteOpenHelper mOpenHelper;

    public RoomDatabase(SQLiteOpenHelper openHelper) {
        mOpenHelper = openHelper;
    }

    private SQLiteDatabase db() {
        return mOpenHelper.getWritableDatabase();
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        return new FrameworkSQLiteStatement(db().compileStatement(sql));
    }

    public Cursor query(SupportSQLiteQuery query, CancellationSignal signal) {
        RoomSQLiteQuery args = RoomSQLiteQuery.acquire(query.getSql(), query.getArgCount());
        query.bindTo(args);
        return db().rawQueryWithFactory((database, driver, table, sqLiteQuery) -> {
            args.bindTo(sqLiteQuery);
            return new android.database.sqlite.SQLiteCursor(driver, table, sqLiteQuery);
        }, query.getSql(), null, null, signal);
    }

    public void beginTransaction() {
        db().beginTransaction();
    }

    public void setTransactionSuccessful() {
        db().setTransactionSuccessful();
    }

    public void endTransaction() {
        db().endTransaction();
    }

    public boolean inTransaction() {
        return db().inTransaction();
    }

    public void close() {
        mOpenHelper.close();
    }
}
