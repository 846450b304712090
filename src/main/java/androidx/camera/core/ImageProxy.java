/*
 * Redeclares close() without a checked exception, so an image can be closed without a catch block.
 */
package androidx.camera.core;

/**
 * An image of the camera; it is closed when done with.
 */
public interface ImageProxy extends AutoCloseable {
    @Override
    void close();
}
