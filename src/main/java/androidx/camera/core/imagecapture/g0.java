package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import java.util.concurrent.Executor;

/**
 * A take-picture request of the app: the executor of its callbacks, its on-disk callback (d) and its in-memory
 * callback (f), one of which is set.
 */
public abstract class g0 {
    public abstract Executor a();

    public abstract OnDisk d();

    public abstract Callback f();

    /** The app's on-disk callback: a gets the output results once the file is saved. */
    public interface OnDisk {
        void a(Object outputFileResults);
    }

    /** The app's in-memory callback. */
    public interface Callback {
        void a(ImageProxy image);

        void b(ImageCaptureException exception);
    }
}
