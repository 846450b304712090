package androidx.camera.camera2.internal;

/**
 * The auto-cancel of a metering action: the regions of the action still running are cleared.
 */
public final class K1 implements Runnable {
    public final N1 a;
    public final long b;

    public K1(N1 control, long callId) {
        this.a = control;
        this.b = callId;
    }

    @Override
    public void run() {
        if (b == a.k) {
            a.p_2 = N1.v;
            a.q = N1.v;
            a.r = N1.v;
        }
    }
}
