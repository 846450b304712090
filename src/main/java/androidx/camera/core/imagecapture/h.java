/*
 * Pairs a request id with the ImageCaptureException that failed the request, the form in which v.d
 * records errors.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageCaptureException;

/**
 * A capture error of the request with the id.
 */
public class h {
    public final int a;
    public final ImageCaptureException b;

    public h(int requestId, ImageCaptureException exception) {
        this.a = requestId;
        this.b = exception;
    }
}
