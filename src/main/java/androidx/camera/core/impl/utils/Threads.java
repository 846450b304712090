/*
 * Guards code that has to run on the main thread by comparing the current looper with the main
 * looper.
 */
package androidx.camera.core.impl.utils;

import android.os.Looper;

/**
 * Thread checks.
 */
public final class Threads {
    private Threads() {
    }

    /** Throws unless called on the main thread. */
    public static void checkMainThread() {
        // A thread with no looper gets null from myLooper, so it fails the check too.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
