/*
 * Lists the two states a buffer provider can be in.
 */
package androidx.camera.video.internal;

/**
 * Provides buffers to fill.
 */
public interface BufferProvider {
    enum State {
        ACTIVE,
        INACTIVE
    }
}
