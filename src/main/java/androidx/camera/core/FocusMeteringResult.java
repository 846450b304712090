/*
 * Carries whether focus succeeded; FocusMeteringControl.complete builds it from the flag its
 * caller passes.
 */
package androidx.camera.core;

/**
 * The result of a focus and metering action.
 */
public class FocusMeteringResult {
    public final boolean mIsFocusSuccessful;

    public FocusMeteringResult(boolean focusSuccessful) {
        this.mIsFocusSuccessful = focusSuccessful;
    }
}
