/*
 * Bundles one request's output target, its capture bundle and the callback that finishes it.
 * Callback links the app's TakePictureRequest to the capture future. N checks aborted and that
 * this future is done, then marks the callback complete and hands the saved output to the app.
 */
package androidx.camera.core.imagecapture;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A processing request: its output options (c file, d stream; both null: in memory), its capture bundle (b) and
 * the callback that delivers its results.
 */
public class ProcessingRequest {
    public final Object c;
    public final Object d;
    public final Bundle b;
    public final Callback callback;

    public ProcessingRequest(Object outputFile, Object outputStream, Bundle bundle, Callback callback) {
        this.c = outputFile;
        this.d = outputStream;
        this.b = bundle;
        this.callback = callback;
    }

    /** The capture bundle. */
    public static class Bundle {
        /**
         * Set once by the constructor; l() only reads it.
         */
        public final boolean last;

        public Bundle(boolean last) {
            this.last = last;
        }

        /** Whether this is the bundle's last capture. */
        public boolean l() {
            return last;
        }
    }

    /** Delivers the request's results once, unless it was aborted. */
    public static class Callback {
        public final TakePictureRequest takePictureRequest;
        public final Capture c;
        /**
         * When true, N delivers nothing for this request.
         */
        public boolean aborted;
        /**
         * Set by markComplete; nothing in this class clears it.
         */
        public boolean completed;

        public Callback(TakePictureRequest request, ListenableFuture<Void> captureFuture) {
            this.takePictureRequest = request;
            // The capture future is wrapped in a new Capture, so c.b is this same future.
            this.c = new Capture(captureFuture);
        }

        /** Marks the request complete. */
        public void markComplete() {
            completed = true;
        }
    }

    /** The capture of the request: b is done once the image is captured. */
    public static class Capture {
        public final ListenableFuture<Void> b;

        public Capture(ListenableFuture<Void> future) {
            this.b = future;
        }
    }
}
