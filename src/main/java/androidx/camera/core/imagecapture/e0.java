/*
 * Passes one captured image to the app's in-memory callback when run. It runs on whatever executor
 * it is posted to and makes no thread check of its own.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageProxy;

/**
 * Hands the captured image to the app's in-memory callback.
 */
public final class e0 implements Runnable {
    public final int kind;
    public final TakePictureRequest b;
    public final ImageProxy c;

    public e0(int kind, TakePictureRequest request, ImageProxy image) {
        this.kind = kind;
        this.b = request;
        this.c = image;
    }

    @Override
    public void run() {
        b.getInMemoryCallback().onCaptureSuccess(c);
    }
}
