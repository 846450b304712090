package androidx.camera.core;

import android.util.Log;

/**
 * CameraX's logger.
 */
public final class d0 {
    private d0() {
    }

    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void b(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
