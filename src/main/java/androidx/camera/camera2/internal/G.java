/*
 * Runs one of six deferred actions chosen by kind. Kind 0 reports whether the metering repeating
 * session's use case is attached. Kind 1 forwards a camera disconnect. Kind 2 waits for a
 * surface's termination future and updates a shared count. Kind 3 clears a controller's request
 * state. Kind 4 and the default report failures to a callback or a promise. The constructor stores
 * the fields once, and run() casts b and c to the types its case needs.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.credentials.playservices.controllers.GetSignInIntent.CredentialProviderGetSignInIntentController;

/**
 * Dispatches on opcode kind. Each case expects its own types for b and c.
 */
public final class G implements Runnable {
    /**
     * Selects which action run() performs. Values other than 0 to 4 fall to the promise case.
     */
    public final int kind;
    public final Object b;
    public final Object c;

    public G(int opcode, Object target, Object argument) {
        this.kind = opcode;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Reads mMeteringRepeatingSession once, so the null check and the id lookup see
                // the same instance.
                Camera2CameraImpl cameraImpl = (Camera2CameraImpl) b;
                MeteringRepeatingSession meteringRepeating = cameraImpl.mMeteringRepeatingSession;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) c;
                // Without a metering repeating session the answer is FALSE, and mUseCaseAttachState is not consulted.
                if (meteringRepeating == null) {
                    completer.set(Boolean.FALSE);
                } else {
                    // The attach-state lookup is keyed by the id derived from this session, and
                    // its answer is passed to the completer.
                    String key = Camera2CameraImpl.getMeteringRepeatingId(meteringRepeating);
                    completer.set(cameraImpl.mUseCaseAttachState.isUseCaseAttached(key));
                }
                break;
            }
            case 1: {
                androidx.camera.camera2.internal.compat.CameraDeviceCompat.StateCallbackExecutorWrapper wrapper = (androidx.camera.camera2.internal.compat.CameraDeviceCompat.StateCallbackExecutorWrapper) b;
                android.hardware.camera2.CameraDevice device = (android.hardware.camera2.CameraDevice) c;
                // Forwards the disconnect straight to the wrapped state callback on the current
                // thread.
                wrapper.mWrappedCallback.onDisconnected(device);
                break;
            }
            case 2: {
                DeferrableSurface deferrableSurface = (DeferrableSurface) b;
                String obj = (String) c;
                deferrableSurface.getClass();
                try {
                    // Blocks until e_3 finishes. Only a normal finish reaches the counter update,
                    // and any failure goes to the catch block.
                    deferrableSurface.e_3.get();
                    // n is static, so every DeferrableSurface shares it. decrementAndGet yields
                    // the new value, for example 3 becomes 2, and that value is passed to e
                    // together with the current m_2 value.
                    int decremented = DeferrableSurface.n.decrementAndGet();
                    int currentCount = DeferrableSurface.m_2.get();
                    deferrableSurface.e(decremented, currentCount, "Surface terminated");
                } catch (Exception e) {
                    String tag = "DeferrableSurface";
                    StringBuilder sb = new StringBuilder();
                    sb.append("Unexpected surface termination for ");
                    sb.append(deferrableSurface);
                    sb.append("\nStack Trace:\n");
                    sb.append(obj);
                    String msg = sb.toString();
                    androidx.camera.core.Logger.w(tag, msg);
                    // The message reads c_3 and b while holding the lock on a.
                    synchronized (deferrableSurface.a) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", new Object[]{deferrableSurface, deferrableSurface.c_3, deferrableSurface.b}), e);
                    }
                }
                break;
            }
            case 3: {
                androidx.camera.view.C controller = (androidx.camera.view.C) b;
                SurfaceRequest req = (SurfaceRequest) c;
                // h and g are cleared only when req is the same object as h, so an older request
                // finishing cannot clear a newer one.
                if (controller.h != null && controller.h == req) {
                    controller.h = null;
                    controller.g = null;
                }
                // l is run and dropped whether or not the request matched.
                if (controller.l != null) {
                    controller.l.a();
                    controller.l = null;
                }
                break;
            }
            case 4: {
                CredentialProviderGetSignInIntentController controller = (CredentialProviderGetSignInIntentController) b;
                androidx.credentials.exceptions.GetCredentialException exception = (androidx.credentials.exceptions.GetCredentialException) c;
                // Passes the exception unchanged to the a method of whatever h() returns.
                controller.h().a(exception);
                break;
            }
            default: {
                // Reached for every kind other than 0 to 4, and rejects with the fixed code
                // E_OPERATION_ERROR.
                com.facebook.react.bridge.Promise promise = (com.facebook.react.bridge.Promise) b;
                String message = (String) c;
                promise.reject("E_OPERATION_ERROR", message);
                break;
            }
        }
    }
}
