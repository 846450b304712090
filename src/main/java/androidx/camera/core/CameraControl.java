/*
 * Declares the camera control type and the checked exception that fails operations cut short, such
 * as an AE precapture on an inactive camera.
 */
package androidx.camera.core;

/**
 * Controls the camera.
 */
public interface CameraControl {
    /** The operation was cancelled, by a newer one or because the camera closed. */
    final class OperationCanceledException extends Exception {
        public OperationCanceledException(String message) {
            super(message);
        }
    }
}
