/*
 * A checked exception that pairs a capture error code with a message and a cause. The code is
 * final and can be read from mImageCaptureError.
 */
package androidx.camera.core;

/**
 * A failure to capture or process an image, with its error code (0 unknown, 2 capture failed).
 */
public class ImageCaptureException extends Exception {
    public final int mImageCaptureError;

    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
        this.mImageCaptureError = imageCaptureError;
    }
}
