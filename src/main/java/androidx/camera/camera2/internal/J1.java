package androidx.camera.camera2.internal;

/**
 * The timeout of a metering action: the action still running ends unfocused.
 */
public final class J1 implements Runnable {
    public final N1 a;
    public final long b;

    public J1(N1 control, long callId) {
        this.a = control;
        this.b = callId;
    }

    @Override
    public void run() {
        if (b == a.k) {
            a.complete(false);
        }
    }
}
