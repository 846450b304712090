// Stand-in for CameraX's Camera2CameraControl (camera hardware): its pending completer.
package androidx.camera.camera2.interop;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class Camera2CameraControl {
    public CallbackToFutureAdapter.Completer<Void> mCompleter;
}
