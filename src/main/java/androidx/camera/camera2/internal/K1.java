/*
 * A scheduled task that resets the AF, AE and AWB regions to the shared empty array, but only when
 * its id still matches mFocusTimeoutCounter.
 */
package androidx.camera.camera2.internal;

/**
 * The auto-cancel of a metering action: the regions of the action still running are cleared.
 */
public final class K1 implements Runnable {
    public final FocusMeteringControl a;
    public final long b;

    public K1(FocusMeteringControl control, long callId) {
        this.a = control;
        this.b = callId;
    }

    @Override
    public void run() {
        // This is the same id check as in J1: once the counter has changed, the task leaves the
        // regions set after scheduling untouched.
        if (b == a.mFocusTimeoutCounter) {
            a.mAfRects = FocusMeteringControl.EMPTY_RECTANGLES;
            a.mAeRects = FocusMeteringControl.EMPTY_RECTANGLES;
            a.mAwbRects = FocusMeteringControl.EMPTY_RECTANGLES;
        }
    }
}
