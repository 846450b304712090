/*
 * Keeps the in-flight V requests in a plain mutable list with no synchronization.
 */
package androidx.camera.core.imagecapture;

import java.util.ArrayList;
import java.util.List;

/**
 * The take-picture manager's requests in flight.
 */
public class b0 {
    public final List<V> e_3 = new ArrayList<>();
}
