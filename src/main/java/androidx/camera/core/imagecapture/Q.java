package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The processing node: turns a captured packet into an image in memory (a) or a saved file (b). The image
 * processing is the device's (a stand-in processor hands the work on).
 */
public class Q {
    public final Requests d = new Requests();
    public final Processor processor;

    public Q(Processor processor) {
        this.processor = processor;
    }

    public ImageProxy a(b request) throws ImageCaptureException {
        return processor.inMemory(request);
    }

    public Object b(b request) throws ImageCaptureException {
        return processor.onDisk(request);
    }

    /** The requests in flight. */
    public static class Requests {
        public final List<S> d = new ArrayList<>();
    }

    /** What processes the image. */
    public interface Processor {
        ImageProxy inMemory(b request) throws ImageCaptureException;

        Object onDisk(b request) throws ImageCaptureException;
    }

    /** A packet to process with its request. */
    public static class b {
        public final S a;

        public b(S request) {
            this.a = request;
        }

        public S b() {
            return a;
        }
    }
}
