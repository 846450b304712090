// Stand-in for CameraX's CameraDeviceCompat (obfuscated ...compat.u; camera hardware): its state callback wrapper.
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraDevice;

public class u {
    public static class b {
        public final CameraDevice.StateCallback a;

        public b(CameraDevice.StateCallback callback) {
            this.a = callback;
        }
    }
}
