// Stand-in for CameraX's CameraCharacteristicsCompat (obfuscated ...compat.t): reads the platform's characteristics.
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCharacteristics;

public class t {
    public final Holder b;

    public t(CameraCharacteristics characteristics) {
        this.b = new Holder(characteristics);
    }

    public <T> T a(CameraCharacteristics.Key<T> key) {
        return b.a.get(key);
    }

    public static class Holder {
        public final CameraCharacteristics a;

        public Holder(CameraCharacteristics characteristics) {
            this.a = characteristics;
        }
    }
}
