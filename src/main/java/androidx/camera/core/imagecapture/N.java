/*
 * Delivers a saved capture's output results to the app. The checks run on the main thread, and the
 * app callback runs on the app's executor.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.impl.utils.Threads;
import androidx.core.util.Preconditions;

/**
 * Hands the saved output to the request's callback.
 */
public final class N implements Runnable {
    public final int kind;
    public final ProcessingRequest b;
    public final Object c;

    public N(int kind, ProcessingRequest request, Object outputResults) {
        this.kind = kind;
        this.b = request;
        this.c = outputResults;
    }

    @Override
    public void run() {
        ProcessingRequest.Callback callback = b.callback;
        // Throws IllegalStateException off the main thread, so this runnable has to be posted to
        // the main looper.
        Threads.checkMainThread();
        if (!callback.aborted) {
            // The request's capture future must already be done; otherwise checkState throws and
            // nothing is delivered.
            Preconditions.checkState("onImageCaptured() must be called before onFinalResult()", callback.c.b.isDone());
            // The request is marked complete on the main thread before the app callback is queued
            // on the app's own executor.
            callback.markComplete();
            callback.takePictureRequest.getAppExecutor().execute(() -> callback.takePictureRequest.getOnDiskCallback().onImageSaved(c));
        }
    }
}
