package androidx.camera.core.impl.utils;

import android.os.Looper;

/**
 * Thread checks.
 */
public final class q {
    private q() {
    }

    /** Throws unless called on the main thread. */
    public static void a() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
