// Stand-in for CameraX's screen-flash start task (obfuscated ...internal.B0; a device UI hook): hands the completer on.
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.concurrent.atomic.AtomicReference;

public class B0 implements Runnable {
    public final Camera2CapturePipeline.g a;
    public final AtomicReference<Object> b;
    public final CallbackToFutureAdapter.Completer<Object> c;

    public B0(Camera2CapturePipeline.g pipeline, AtomicReference<Object> state, CallbackToFutureAdapter.Completer<Object> completer) {
        this.a = pipeline;
        this.b = state;
        this.c = completer;
    }

    @Override
    public void run() {
        b.set(c);
        c.set(null);
    }
}
