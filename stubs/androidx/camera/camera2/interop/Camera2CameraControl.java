// Stand-in for CameraX's Camera2CameraControl (obfuscated androidx.camera.camera2.interop.d; camera hardware): its pending completer.
package androidx.camera.camera2.interop;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class Camera2CameraControl {
    public CallbackToFutureAdapter.Completer<Void> mCompleter;
}
