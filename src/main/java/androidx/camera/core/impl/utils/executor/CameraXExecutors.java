/*
 * Builds an executor that posts each task to the main looper's queue.
 */
package androidx.camera.core.impl.utils.executor;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

/**
 * CameraX's executors.
 */
public final class CameraXExecutors {
    private CameraXExecutors() {
    }

    /** The main thread's executor: posts to the main looper. */
    public static Executor mainThreadExecutor() {
        // A new Handler is made on each call. Tasks always run later on the main thread, never
        // inline, even when execute is called from the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
