// Stand-in for CameraX's ImageReaderProxy (obfuscated androidx.camera.core.impl.h0; camera hardware): hands out the queued images.
package androidx.camera.core.impl;

import androidx.camera.core.Z;
import java.util.ArrayDeque;

public class h0 {
    public final ArrayDeque<Z> images = new ArrayDeque<>();

    /** The latest image, or null. */
    public Z d() {
        Z latest = images.pollLast();
        images.clear();
        return latest;
    }

    /** Told when an image is available. */
    public interface a {
        void a(h0 reader);
    }
}
