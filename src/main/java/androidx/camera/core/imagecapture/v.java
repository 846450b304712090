/*
 * Collects images and errors for capture requests in two lists, in arrival order: b appends an
 * image and d appends an error. a holds the current request and starts null. Nothing here
 * synchronizes, so all calls belong on one thread.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageProxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The capture node: the request being captured (a) receives its images (b) or its error (d).
 */
public class v {
    public Request a;
    public final List<ImageProxy> images = new ArrayList<>();
    public final List<h> errors = new ArrayList<>();

    public void b(ImageProxy image) {
        images.add(image);
    }

    public void d(h error) {
        errors.add(error);
    }

    /** A request with its id. */
    public static class Request {
        public final int a;

        public Request(int id) {
            this.a = id;
        }
    }
}
