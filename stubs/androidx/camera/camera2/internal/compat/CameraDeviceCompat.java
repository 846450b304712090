// Stand-in for CameraX's CameraDeviceCompat (camera hardware): its state callback wrapper.
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraDevice;

public class CameraDeviceCompat {
    public static class StateCallbackExecutorWrapper {
        public final CameraDevice.StateCallback mWrappedCallback;

        public StateCallbackExecutorWrapper(CameraDevice.StateCallback callback) {
            this.mWrappedCallback = callback;
        }
    }
}
