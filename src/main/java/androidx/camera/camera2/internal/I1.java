/*
 * Watches capture results for a running metering action and ends it through
 * FocusMeteringControl.complete once AF reports a locked state. Returning true tells the caller
 * this listener is finished. Results that isSessionUpdated rejects for id c, and results without
 * an AF state, return false so the listener keeps waiting.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

/**
 * Waits for the focus of a metering action: done when a result after the session update shows the AF locked.
 */
public final class I1 implements Camera2CameraControlImpl.CaptureResultListener {
    public final FocusMeteringControl a;
    public final boolean b;
    public final long c;

    public I1(FocusMeteringControl control, boolean autoExposure, long sessionUpdateId) {
        this.a = control;
        this.b = autoExposure;
        this.c = sessionUpdateId;
    }

    @Override
    public boolean onCaptureResult(TotalCaptureResult result) {
        Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
        if (!Camera2CameraControlImpl.isSessionUpdated(result, c) || afState == null) {
            return false;
        }
        boolean locked = afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                || afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED;
        if (locked) {
            // FOCUSED_LOCKED completes the action as focused; NOT_FOCUSED_LOCKED completes it as
            // unfocused.
            a.complete(afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED);
        }
        // Any other state, such as a scan still in progress, returns false and the listener keeps
        // waiting.
        return locked;
    }
}
