package androidx.camera.core.impl;

/**
 * The result of a capture.
 */
public interface CameraCaptureResult {
}
