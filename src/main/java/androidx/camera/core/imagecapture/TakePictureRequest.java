/*
 * Describes an app's take-picture request: subclasses supply the executor callbacks run on and the
 * callbacks themselves. N calls the on-disk callback on that executor after a file is saved, and
 * e0 calls the in-memory callback with the captured image.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import java.util.concurrent.Executor;

/**
 * A take-picture request of the app: the executor of its callbacks, its on-disk callback and its in-memory
 * callback, one of which is set.
 */
public abstract class TakePictureRequest {
    public abstract Executor getAppExecutor();

    public abstract OnDisk getOnDiskCallback();

    public abstract Callback getInMemoryCallback();

    /** The app's on-disk callback: it gets the output results once the file is saved. */
    public interface OnDisk {
        void onImageSaved(Object outputFileResults);
    }

    /** The app's in-memory callback. */
    public interface Callback {
        void onCaptureSuccess(ImageProxy image);

        void onError(ImageCaptureException exception);
    }
}
