/*
 * Checks the notification storage model in three ways: writing it to SQLite through the insert
 * adapter, turning it into JSON and back, and clearing posted notifications. One shared 21-field
 * model feeds the database test and the JSON test. The database test opens a Room database over a
 * plain SQLiteOpenHelper whose schema comes from an asset file, then reads the row back with a raw
 * query.
 */
package com.alrolio.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.room.RoomDatabase;

import com.alrolio.notifications.storage.db.NotificationInsertAdapter;
import com.alrolio.notifications.storage.models.StorageModel;
import com.alrolio.utilities.JsonUtils;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The constructor arguments follow column order, so the 21 values map to columns 0 to 20; the
     * database test checks index 0 ("n1"), 17 (1234L) and 20 ("{}").
     */
    private final StorageModel model = new StorageModel("n1", "p", "g", "G", "s", "S", "inbox", "me", "title", "text", "texts",
            "ding", "icon", "app://n1", "app://g", "app://s", "{\"a\":1}", 1234L, "chan", "chat", "{}");

    @Test
    public void insertAdapterWritesAll21Columns() {
        RoomDatabase db = new RoomDatabase(new SQLiteOpenHelper(context, "notifications", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase database) {
                // The whole schema file is run as one execSQL call when the database is first
                // created at version 1.
                try (InputStream schema = context.getAssets().open("notifications_db.sql")) {
                    database.execSQL(new String(schema.readAllBytes(), StandardCharsets.UTF_8));
                } catch (IOException e) {
                    // A missing or unreadable asset is rethrown unchecked, so opening the database
                    // fails instead of leaving a database with no table.
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            }
        });
        NotificationInsertAdapter adapter = new NotificationInsertAdapter(db);
        adapter.insert(model);

        // The query has zero bind arguments, so RoomSQLiteQuery.acquire is called with a count of
        // 0.
        try (Cursor row = db.query(androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM notifications_db", 0), null)) {
            row.moveToFirst();
            assertEquals(21, row.getColumnCount());
            assertEquals("n1", row.getString(0));
            assertEquals(1234L, row.getLong(17));
            assertEquals("{}", row.getString(20));
        }
        // Inserting the same model a second time must break a schema constraint, which shows the
        // adapter does not skip or replace an existing row.
        assertThrows(SQLiteConstraintException.class, () -> adapter.insert(model));
        db.close();
    }

    @Test
    public void jsonRoundTripKeepsTheNotification() {
        String json = JsonUtils.INSTANCE.toJson(model);
        // Gson parses the text back into a tree before JsonUtils maps it, and the round trip must
        // produce a model that is equal to the one it started from.
        assertEquals(model, JsonUtils.INSTANCE.fromJson(JsonParser.parseString(json), StorageModel.class));
    }

    @Test
    public void clearHandlerRemovesAllNotifications() {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("chan", "chan", NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify(1, new Notification.Builder(context, "chan").setContentTitle("t").build());

        // The handler is built with null and its b method is run; afterwards the shadowed manager
        // must hold no notifications.
        new NotificationsClearHandler(null).b();

        assertEquals(0, shadowOf(manager).size());
    }
}
