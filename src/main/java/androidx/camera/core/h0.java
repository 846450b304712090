package androidx.camera.core;

import android.util.Rational;

/**
 * A metering point: x and y in 0..1 of the surface, the size of its region (a fraction of the surface) and the
 * surface's aspect ratio (null: the default).
 */
public class h0 {
    public final float a;
    public final float b;
    public final float c;
    public final Rational d;

    public h0(float x, float y, float size, Rational surfaceAspectRatio) {
        this.a = x;
        this.b = y;
        this.c = size;
        this.d = surfaceAspectRatio;
    }
}
