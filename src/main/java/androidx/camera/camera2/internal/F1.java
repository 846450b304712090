/*
 * Inspects each capture result to tell whether the session has applied the requested
 * external-flash auto-exposure state, and completes the completer once it has. It compares whether
 * CONTROL_AE_MODE equals the external-flash mode against the control's
 * mIsExternalFlashAeModeEnabled flag. It also requires isSessionUpdated to accept the result
 * against start time b. It returns true only after completing c, and false for every other result.
 */
package androidx.camera.camera2.internal;

public final class F1 implements Camera2CameraControlImpl.CaptureResultListener {
    public final FocusMeteringControl a;
    /**
     * Start time handed to isSessionUpdated, which decides whether a result reflects the session
     * update.
     */
    public final long b;
    public final androidx.concurrent.futures.CallbackToFutureAdapter.Completer c;

    public F1(FocusMeteringControl focusControl, long startTime, androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        this.a = focusControl;
        this.b = startTime;
        this.c = completer;
    }

    @Override
    public final boolean onCaptureResult(android.hardware.camera2.TotalCaptureResult result) {
        FocusMeteringControl control = a;
        control.getClass();

        android.hardware.camera2.CaptureResult.Key<Integer> aeModeKey = android.hardware.camera2.CaptureResult.CONTROL_AE_MODE;
        Integer aeMode = result.get(aeModeKey);
        // True only for CONTROL_AE_MODE_ON_EXTERNAL_FLASH, so any other AE mode counts as external
        // flash being off.
        boolean isAeModeExternalFlash = aeMode.intValue() == android.hardware.camera2.CaptureResult.CONTROL_AE_MODE_ON_EXTERNAL_FLASH;

        StringBuilder sb = new StringBuilder();
        sb.append("enableExternalFlashAeMode: isAeModeExternalFlash = ");
        sb.append(isAeModeExternalFlash);
        String tag = "FocusMeteringControl";
        androidx.camera.core.Logger.d(tag, sb.toString());

        boolean expectedMode = control.mIsExternalFlashAeModeEnabled;
        // Both the requested mode mIsExternalFlashAeModeEnabled and isSessionUpdated on the start time b
        // must agree. Otherwise false is returned and the completer stays pending.
        if (isAeModeExternalFlash == expectedMode) {
            boolean resultValid = Camera2CameraControlImpl.isSessionUpdated(result, b);
            if (resultValid) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("enableExternalFlashAeMode: session updated with isAeModeExternalFlash = ");
                sb2.append(isAeModeExternalFlash);
                androidx.camera.core.Logger.d(tag, sb2.toString());

                // Completes with null, so the future tells only that the mode took effect and
                // carries no value.
                c.set(null);
                return true;
            }
        }

        return false;
    }
}
