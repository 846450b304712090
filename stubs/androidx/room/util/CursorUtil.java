// Stand-in for AndroidX Room's CursorUtil.
package androidx.room.util;

import android.database.Cursor;

public class CursorUtil {
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        // Does not retry with the name in backticks, as Room's version does.
        return cursor.getColumnIndexOrThrow(name);
    }
}
