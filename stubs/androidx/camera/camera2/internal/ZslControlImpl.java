// Stand-in for CameraX's ZslControlImpl (camera hardware): its ring buffer of images.
package androidx.camera.camera2.internal;

import androidx.camera.core.ImageProxy;
import java.util.ArrayList;
import java.util.List;

public class ZslControlImpl {
    public final Buffer mImageRingBuffer = new Buffer();

    public static class Buffer {
        public final List<ImageProxy> images = new ArrayList<>();

        public void enqueue(ImageProxy image) {
            // There is no capacity here, so no image is ever dropped or closed, unlike the
            // library's ring buffer.
            images.add(image);
        }
    }
}
