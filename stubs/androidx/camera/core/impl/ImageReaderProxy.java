// Stand-in for CameraX's ImageReaderProxy (camera hardware): hands out the queued images.
package androidx.camera.core.impl;

import androidx.camera.core.ImageProxy;
import java.util.ArrayDeque;

public class ImageReaderProxy {
    public final ArrayDeque<ImageProxy> images = new ArrayDeque<>();

    /** The latest image, or null. */
    public ImageProxy acquireLatestImage() {
        ImageProxy latest = images.pollLast();
        // Older images are dropped without being closed; the library closes each image it skips.
        images.clear();
        return latest;
    }

    /** Told when an image is available. */
    public interface OnImageAvailableListener {
        void onImageAvailable(ImageReaderProxy reader);
    }
}
