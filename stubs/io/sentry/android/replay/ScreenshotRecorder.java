// Stand-in for Sentry session replay's ScreenshotRecorder (an AAR): the state the capture task reads.
package io.sentry.android.replay;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import io.sentry.SentryOptions;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Takes no screenshots, and the callback is never called.
 */
public class ScreenshotRecorder {
    public final SentryOptions b;
    public final MainLooperHandler c = new MainLooperHandler();
    public final Callback e;
    public WeakReference<View> f;
    public Bitmap i;
    public final AtomicBoolean l = new AtomicBoolean(false);
    public final AtomicBoolean m = new AtomicBoolean(false);
    public final AtomicBoolean n = new AtomicBoolean(false);

    public ScreenshotRecorder(SentryOptions options, Callback callback) {
        this.b = options;
        this.e = callback;
    }

    /** Receives the screenshots. */
    public interface Callback {
        void E(Bitmap screenshot);
    }

    /** Posts to the main looper. */
    public static class MainLooperHandler {
        public final Handler a = new Handler(Looper.getMainLooper());
    }
}
