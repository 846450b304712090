package androidx.camera.camera2.internal;

/**
 * State class that maintains the states and ranges for the zoom ratio and linear zoom fraction,
 * map between the linear zoom fraction and zoom ratio by the fact that the linear zoom is
 * a linear transfer of the reciprocal of the zoom ratio.
 */
public final class F2 implements androidx.camera.core.G0 {
    /** The maximum zoom ratio. */
    public final float b;
    /** The minimum zoom ratio. */
    public final float c;
    /**
     * The zoom ratio set by the user.
     */
    public float a;

    /**
     * The current linear zoom which is a fraction between 0.0 and 1.0. And a linear transfer to
     * the reciprocal of the zoom ratio.
     */
    public float d;

    /**
     * Note the argument order, max then min. a and d stay 0 until e() is first called.
     */
    public F2(float maxZoomRatio, float minZoomRatio) {
        this.b = maxZoomRatio;
        this.c = minZoomRatio;
    }

    @Override
    public final float a() {
        return b;
    }

    @Override
    public final float c() {
        return c;
    }

    @Override
    public final float d() {
        return a;
    }

    /**
     * Get the current linear zoom.
     */
    @Override
    public final float b() {
        return d;
    }

    public final void e(float ratio) throws IllegalArgumentException {
        // Bounds are inclusive. An out-of-range ratio throws before a or d change, so the previous
        // state is kept.
        if (ratio > b || ratio < c) {
            String msg = new StringBuilder()
                    .append("Requested zoomRatio ")
                    .append(ratio)
                    .append(" is not within valid range [")
                    .append(c)
                    .append(" , ")
                    .append(b)
                    .append("]")
                    .toString();
            throw new IllegalArgumentException(msg);
        }
        a = ratio;

        // Update linearZoom to the corresponding linear zoom fraction. Map between the linear zoom
        // and zoom ratio by the fact that the linear zoom is a linear transfer of the reciprocal
        // of the zoom ratio.
        if (b != c) {
            // The endpoints are set exactly so that float rounding cannot leave them slightly off
            // 0 or 1.
            if (ratio == b) {
                d = 1.0f;
            } else if (ratio == c) {
                d = 0.0f;
            } else {
                // Example: max 8, min 1, ratio 2 gives (0.5 - 1) / (0.125 - 1) = 0.571, so the
                // fraction grows with 1/ratio, not with ratio.
                d = (1.0f / ratio - 1.0f / c)
                        / (1.0f / b - 1.0f / c);
            }
        } else {
            // When min equals max the denominator would be zero, so the linear zoom is fixed at 0.
            d = 0.0f;
        }
    }
}
