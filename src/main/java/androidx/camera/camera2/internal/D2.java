package androidx.camera.camera2.internal;

import android.graphics.Rect;
import android.hardware.camera2.TotalCaptureResult;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * The zoom control.
 */
public final class D2 {
    private D2() {
    }

    /** How a camera zooms: by crop region or by zoom ratio. */
    public interface b {
        void a(TotalCaptureResult result);

        void b(androidx.camera.camera2.impl.a.a_2 builder);

        float c();

        float d();

        void e(float ratio, CallbackToFutureAdapter.Completer<Void> completer);

        void f();

        Rect g();
    }
}
