/*
 * Routes a captured packet to the configured Processor. processInMemoryCapture returns an image,
 * and processOnDiskCapture returns the output results of a saved file. Both hand the packet
 * straight through, and ImageCaptureException reaches the caller unchanged. Requests keeps a
 * mutable list of in-flight requests.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The processing node: turns a captured packet into an image in memory (processInMemoryCapture) or a saved file
 * (processOnDiskCapture). The image processing is the device's (a stand-in processor hands the work on).
 */
public class ProcessingNode {
    public final Requests d = new Requests();
    public final Processor processor;

    public ProcessingNode(Processor processor) {
        this.processor = processor;
    }

    /**
     * A failure in the processor reaches the caller as is; the node neither wraps the failure nor
     * retries.
     */
    public ImageProxy processInMemoryCapture(InputPacket request) throws ImageCaptureException {
        return processor.inMemory(request);
    }

    public Object processOnDiskCapture(InputPacket request) throws ImageCaptureException {
        return processor.onDisk(request);
    }

    /** The requests in flight. */
    public static class Requests {
        public final List<ProcessingRequest> d = new ArrayList<>();
    }

    /** What processes the image. */
    public interface Processor {
        ImageProxy inMemory(InputPacket request) throws ImageCaptureException;

        Object onDisk(InputPacket request) throws ImageCaptureException;
    }

    /** A packet to process with its request. */
    public static class InputPacket {
        /**
         * The request this packet belongs to; getProcessingRequest returns this same object.
         */
        public final ProcessingRequest a;

        public InputPacket(ProcessingRequest request) {
            this.a = request;
        }

        public ProcessingRequest getProcessingRequest() {
            return a;
        }
    }
}
