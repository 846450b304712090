/*
 * Logs an int behind a string prefix at debug level.
 */
package androidx.camera.camera2.internal;

import android.util.Log;

/**
 * Outlined logging helper.
 */
public final class L1 {
    private L1() {
    }

    /** Logs the prefix followed by the value at debug level under the tag. */
    public static void b(int value, String prefix, String tag) {
        // String concatenation appends the int, so value 5 with prefix id= logs id=5.
        Log.d(tag, prefix + value);
    }
}
