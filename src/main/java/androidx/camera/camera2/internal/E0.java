/*
 * Logs a fixed debug message under the Camera2CapturePipeline tag each time it runs.
 */
package androidx.camera.camera2.internal;

public final class E0 implements Runnable {
    @Override
    public final void run() {
        android.util.Log.d("Camera2CapturePipeline", "enableExternalFlashAeMode disabled");
    }
}
