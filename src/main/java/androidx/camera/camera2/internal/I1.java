package androidx.camera.camera2.internal;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

/**
 * Waits for the focus of a metering action: done when a result after the session update shows the AF locked.
 */
public final class I1 implements u.c {
    public final N1 a;
    public final boolean b;
    public final long c;

    public I1(N1 control, boolean autoExposure, long sessionUpdateId) {
        this.a = control;
        this.b = autoExposure;
        this.c = sessionUpdateId;
    }

    @Override
    public boolean a(TotalCaptureResult result) {
        Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
        if (!u.x(result, c) || afState == null) {
            return false;
        }
        boolean locked = afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                || afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED;
        if (locked) {
            a.complete(afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED);
        }
        return locked;
    }
}
