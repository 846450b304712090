// Stand-in for CameraX's screen-flash UI listener (obfuscated ...internal.D0; a device UI hook): completes when applied.
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class D0 {
    public final CallbackToFutureAdapter.Completer<Object> a;

    public D0(CallbackToFutureAdapter.Completer<Object> completer) {
        this.a = completer;
    }

    /** The screen flash UI is applied. */
    public void onCompleted() {
        a.set(null);
    }
}
