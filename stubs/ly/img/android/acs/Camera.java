// Stand-in for the camera device of the editor SDK (acs): one shared camera whose preview size, rotation
// and facing a caller sets; it opens no device.
package ly.img.android.acs;

import android.content.Context;

import ly.img.android.acs.constants.CameraFacing;

public class Camera {
    public static final Companion Companion = new Companion();

    private static Camera instance;

    public PreviewSize previewSize = new PreviewSize(0, 0);
    public int rotation;
    public CameraFacing facing = CameraFacing.BACK;

    public static final class Companion {
        public Camera getInstance(Context context) {
            synchronized (Camera.class) {
                if (instance == null) {
                    instance = new Camera();
                }
                return instance;
            }
        }
    }

    public static final class PreviewSize {
        public final int width;
        public final int height;

        public PreviewSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
