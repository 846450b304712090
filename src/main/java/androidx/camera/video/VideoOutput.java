/*
 * Lists the source states a video output can be told about.
 */
package androidx.camera.video;

/**
 * A consumer of video frames.
 */
public interface VideoOutput {
    enum SourceState {
        ACTIVE_STREAMING,
        ACTIVE_NON_STREAMING,
        INACTIVE
    }
}
