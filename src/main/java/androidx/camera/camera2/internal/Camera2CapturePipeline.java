/*
 * Tells from one capture result whether auto focus, auto exposure and auto white balance have
 * settled. is3AConverged is static and keeps no state, so it can be called with any result from
 * any thread. h holds the camera control for one run next to a mutable screen-flash flag, and
 * ResultListener.Checker lets callers pass their own test over a result.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

/**
 * The capture pipeline's 3A checks.
 */
public final class Camera2CapturePipeline {
    private Camera2CapturePipeline() {
    }

    /**
     * Whether auto focus, exposure and white balance have converged in the result; with isTorch, exposure must have
     * converged without asking for the flash. A missing result has not converged.
     */
    public static boolean is3AConverged(TotalCaptureResult result, boolean isTorch) {
        if (result == null) {
            return false;
        }
        // Any key may be absent from a result, so all four are read as boxed Integer and
        // null-checked below before a comparison unboxes them.
        Integer afMode = result.get(CaptureResult.CONTROL_AF_MODE);
        Integer af = result.get(CaptureResult.CONTROL_AF_STATE);
        Integer ae = result.get(CaptureResult.CONTROL_AE_STATE);
        Integer awb = result.get(CaptureResult.CONTROL_AWB_STATE);
        // AF counts as done with no AF mode, mode OFF or mode EDOF, whatever the AF state.
        // Otherwise the state must be a locked or passive end state, so FOCUSED_LOCKED passes and
        // ACTIVE_SCAN does not. && binds tighter than ||, so the state test only guards the last
        // branch.
        boolean afDone = afMode == null || afMode == CaptureResult.CONTROL_AF_MODE_OFF
                || afMode == CaptureResult.CONTROL_AF_MODE_EDOF || af != null
                && (af == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                || af == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED
                || af == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED
                || af == CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED);
        // Without torch, a null state and FLASH_REQUIRED pass along with CONVERGED. With torch, a
        // null state or FLASH_REQUIRED returns false.
        boolean aeDone = isTorch ? ae != null && ae == CaptureResult.CONTROL_AE_STATE_CONVERGED
                : ae == null || ae == CaptureResult.CONTROL_AE_STATE_CONVERGED
                || ae == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED;
        // A missing AWB state counts as converged, with or without torch.
        boolean awbDone = awb == null || awb == CaptureResult.CONTROL_AWB_STATE_CONVERGED;
        return afDone && aeDone && awbDone;
    }

    public static final class ResultListener {
        private ResultListener() {
        }

        /** A check of a capture result. */
        public interface Checker {
            boolean check(TotalCaptureResult result);
        }
    }

    /** The screen-flash pipeline. */
    public static final class g {
    }

    /** The state of one pipeline run: f tells whether the screen flash is used; a holds the camera control. */
    public static final class h {
        /**
         * Set once by the constructor; f is the only field that changes and starts false.
         */
        public final Camera2CameraControlImpl a;
        public boolean f;

        public h(Camera2CameraControlImpl control) {
            this.a = control;
        }
    }
}
