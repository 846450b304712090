package androidx.camera.core;

/**
 * An image of the camera; it is closed when done with.
 */
public interface Z extends AutoCloseable {
    @Override
    void close();
}
