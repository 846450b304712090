// Stand-in for CameraX's ImageReaderProxy (obfuscated androidx.camera.core.impl.h0; camera hardware): hands out the queued images.
package androidx.camera.core.impl;

import androidx.camera.core.ImageProxy;
import java.util.ArrayDeque;

public class h0 {
    public final ArrayDeque<ImageProxy> images = new ArrayDeque<>();

    /** The latest image, or null. */
    public ImageProxy d() {
        ImageProxy latest = images.pollLast();
        images.clear();
        return latest;
    }

    /** Told when an image is available. */
    public interface a {
        void a(h0 reader);
    }
}
