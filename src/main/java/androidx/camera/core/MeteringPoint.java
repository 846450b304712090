/*
 * An immutable point that FocusMeteringControl.getMeteringRectangles maps into the sensor crop
 * region. The constructor stores values unchecked; points with x or y outside 0..1 are dropped
 * later, not here.
 */
package androidx.camera.core;

import android.util.Rational;

/**
 * A metering point: x and y in 0..1 of the surface, the size of its region (a fraction of the surface) and the
 * surface's aspect ratio (null: the default).
 */
public class MeteringPoint {
    public final float mNormalizedX;
    public final float mNormalizedY;
    /**
     * Scaled separately by each crop side, so the region takes the crop's aspect rather than being
     * square.
     */
    public final float mSize;
    public final Rational mSurfaceAspectRatio;

    public MeteringPoint(float x, float y, float size, Rational surfaceAspectRatio) {
        this.mNormalizedX = x;
        this.mNormalizedY = y;
        this.mSize = size;
        this.mSurfaceAspectRatio = surfaceAspectRatio;
    }
}
