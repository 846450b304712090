// Stand-in for the editor SDK's camera preview (a renderer): its renderer and the camera it listens to.
package ly.img.android.acs;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class GlCameraPreview {
    public final Renderer q = new Renderer();

    public static class Renderer {
        public final Texture l = new Texture();
        public final CameraListeners a = new CameraListeners();
    }

    public static class Texture {
        public int resets;

        public void a() {
            resets++;
        }
    }

    public static class CameraListeners {
        public final ReentrantLock g = new ReentrantLock();
        public final Map<Object, Object> i_2 = new LinkedHashMap<>();
    }
}
