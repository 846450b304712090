/*
 * A scheduled task that ends the metering action as unfocused, but only if mFocusTimeoutCounter
 * still holds the id it captured.
 */
package androidx.camera.camera2.internal;

/**
 * The timeout of a metering action: the action still running ends unfocused.
 */
public final class J1 implements Runnable {
    public final FocusMeteringControl a;
    public final long b;

    public J1(FocusMeteringControl control, long callId) {
        this.a = control;
        this.b = callId;
    }

    @Override
    public void run() {
        // A changed counter means the counter has moved on since scheduling, so this stale timeout
        // does nothing.
        if (b == a.mFocusTimeoutCounter) {
            a.complete(false);
        }
    }
}
