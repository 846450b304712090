package androidx.camera.core;

import java.util.List;

/**
 * A focus and metering action: the AF, AE and AWB points and the auto-cancel delay in ms (0: none).
 */
public class E {
    public final List<h0> a;
    public final List<h0> b;
    public final List<h0> c;
    public final long d;

    public E(List<h0> af, List<h0> ae, List<h0> awb, long autoCancelMs) {
        this.a = af;
        this.b = ae;
        this.c = awb;
        this.d = autoCancelMs;
    }
}
