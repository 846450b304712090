// Stand-in for CameraX's CameraCharacteristicsCompat: reads the platform's characteristics.
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCharacteristics;

public class CameraCharacteristicsCompat {
    public final CameraCharacteristicsBaseImpl mCameraCharacteristicsImpl;

    public CameraCharacteristicsCompat(CameraCharacteristics characteristics) {
        this.mCameraCharacteristicsImpl = new CameraCharacteristicsBaseImpl(characteristics);
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        // Every call reads through to the platform; the library caches most non-null values.
        return mCameraCharacteristicsImpl.mCameraCharacteristics.get(key);
    }

    public static class CameraCharacteristicsBaseImpl {
        public final CameraCharacteristics mCameraCharacteristics;

        public CameraCharacteristicsBaseImpl(CameraCharacteristics characteristics) {
            this.mCameraCharacteristics = characteristics;
        }
    }
}
