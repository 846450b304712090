/*
 * Runs one of six unrelated deferred actions chosen by kind: releasing a Surface with its
 * SurfaceTexture, forwarding a camera closed event to a wrapped state callback, reporting a
 * credential failure, passing cancellation from one future to another, rejecting a promise, or
 * handing a battery status to a device controller. The constructor sets kind, b and c once, and
 * run() only reads them and casts b and c to the types its case needs.
 */
package androidx.camera.camera2.internal;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * Dispatches on opcode kind and casts b and c differently for each case, so each opcode must be built
 * with the matching argument types or run() throws ClassCastException.
 */
public final class E implements Runnable {
    // Selects which action run() performs.
    public final int kind;
    /**
     * Target of the action, cast in run() to a different type in each case.
     */
    public final Object b;
    /**
     * Argument of the action, such as the device, exception or message that the target acts on.
     */
    public final Object c;

    /**
     * Arguments are not checked here, so a wrong pairing only fails later, when run() casts them.
     */
    public E(int opcode, Object target, Object argument) {
        this.kind = opcode;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Surface surface = (Surface) b;
                SurfaceTexture surfaceTexture = (SurfaceTexture) c;
                // The Surface is released first and its SurfaceTexture second.
                surface.release();
                surfaceTexture.release();
                break;
            }
            case 1: {
                androidx.camera.camera2.internal.compat.CameraDeviceCompat.StateCallbackExecutorWrapper wrapper = (androidx.camera.camera2.internal.compat.CameraDeviceCompat.StateCallbackExecutorWrapper) b;
                android.hardware.camera2.CameraDevice cameraDevice = (android.hardware.camera2.CameraDevice) c;
                wrapper.mWrappedCallback.onClosed(cameraDevice);
                break;
            }
            case 2: {
                androidx.credentials.p callback = (androidx.credentials.p) b;
                java.lang.Exception exception = (java.lang.Exception) c;
                // A NoCredentialException is passed on unchanged. Any other exception is replaced
                // by a GetCredentialUnknownException that carries only its message, so the
                // original type and cause are not passed to a.
                if (exception instanceof androidx.credentials.exceptions.NoCredentialException) {
                    callback.a((androidx.credentials.exceptions.NoCredentialException) exception);
                } else {
                    String message = exception.getMessage();
                    callback.a(new androidx.credentials.exceptions.GetCredentialUnknownException(message));
                }
                break;
            }
            case 3: {
                com.google.common.util.concurrent.q future = (com.google.common.util.concurrent.q) b;
                com.google.common.util.concurrent.ListenableFuture streamFuture = (com.google.common.util.concurrent.ListenableFuture) c;
                // Cancels streamFuture without interrupting it, and only when future was cancelled.
                if (future.isCancelled()) {
                    streamFuture.cancel(false);
                }
                break;
            }
            case 4: {
                com.facebook.react.bridge.Promise promise = (com.facebook.react.bridge.Promise) b;
                String message = (String) c;
                // Rejects with the fixed code E_OPERATION_ERROR and the stored message as the
                // reason.
                promise.reject("E_OPERATION_ERROR", message);
                break;
            }
            default: {
                // Every kind other than 0 to 4 reaches this case, including negative values.
                com.stripe.bbpos.bbdevice.BBDeviceController controller = (com.stripe.bbpos.bbdevice.BBDeviceController) b;
                com.stripe.bbpos.bbdevice.BBDeviceController.BatteryStatus batteryStatus = (com.stripe.bbpos.bbdevice.BBDeviceController.BatteryStatus) c;
                com.stripe.bbpos.bbdevice.BBDeviceController.W0(controller, batteryStatus);
                break;
            }
        }
    }
}
