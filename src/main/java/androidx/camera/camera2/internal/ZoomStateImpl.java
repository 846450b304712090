/*
 * Holds a fixed zoom-ratio range and the current ratio, and updates the linear zoom in step each
 * time setZoomRatio accepts a value. The getters only return stored fields, so the two current
 * values agree only through setZoomRatio. Assigning the public fields directly skips both the
 * range check and the mapping.
 */
package androidx.camera.camera2.internal;

/**
 * State class that maintains the states and ranges for the zoom ratio and linear zoom fraction,
 * map between the linear zoom fraction and zoom ratio by the fact that the linear zoom is
 * a linear transfer of the reciprocal of the zoom ratio.
 */
public final class ZoomStateImpl implements androidx.camera.core.ZoomState {
    /** The maximum zoom ratio. */
    public final float mMaxZoomRatio;
    /** The minimum zoom ratio. */
    public final float mMinZoomRatio;
    /**
     * The zoom ratio set by the user.
     */
    public float mZoomRatio;

    /**
     * The current linear zoom which is a fraction between 0.0 and 1.0. And a linear transfer to
     * the reciprocal of the zoom ratio.
     */
    public float mLinearZoom;

    /**
     * Note the argument order, max then min. mZoomRatio and mLinearZoom stay 0 until setZoomRatio() is
     * first called.
     */
    public ZoomStateImpl(float maxZoomRatio, float minZoomRatio) {
        this.mMaxZoomRatio = maxZoomRatio;
        this.mMinZoomRatio = minZoomRatio;
    }

    @Override
    public final float getMaxZoomRatio() {
        return mMaxZoomRatio;
    }

    @Override
    public final float getMinZoomRatio() {
        return mMinZoomRatio;
    }

    @Override
    public final float getZoomRatio() {
        return mZoomRatio;
    }

    /**
     * Get the current linear zoom.
     */
    @Override
    public final float getLinearZoom() {
        return mLinearZoom;
    }

    /**
     * With min 1, max 4 and ratio 2, the result is (0.5 - 1) / (0.25 - 1) = 0.667, not the 0.333
     * that mapping the ratio itself would give. All the arithmetic is in float.
     */
    public final void setZoomRatio(float ratio) throws IllegalArgumentException {
        // Bounds are inclusive. An out-of-range ratio throws before mZoomRatio or mLinearZoom change, so
        // the previous state is kept.
        if (ratio > mMaxZoomRatio || ratio < mMinZoomRatio) {
            // For example, ratio 10 with range 1 to 8 gives the message: Requested zoomRatio 10.0
            // is not within valid range [1.0 , 8.0].
            String msg = new StringBuilder()
                    .append("Requested zoomRatio ")
                    .append(ratio)
                    .append(" is not within valid range [")
                    .append(mMinZoomRatio)
                    .append(" , ")
                    .append(mMaxZoomRatio)
                    .append("]")
                    .toString();
            throw new IllegalArgumentException(msg);
        }
        // From here on nothing can throw, so once the range check passes both fields are always
        // updated together.
        mZoomRatio = ratio;

        // Update linearZoom to the corresponding linear zoom fraction. Map between the linear zoom
        // and zoom ratio by the fact that the linear zoom is a linear transfer of the reciprocal
        // of the zoom ratio.
        if (mMaxZoomRatio != mMinZoomRatio) {
            // The endpoints are set exactly so that float rounding cannot leave them slightly off
            // 0 or 1.
            if (ratio == mMaxZoomRatio) {
                mLinearZoom = 1.0f;
            } else if (ratio == mMinZoomRatio) {
                mLinearZoom = 0.0f;
            } else {
                // Example: max 8, min 1, ratio 2 gives (0.5 - 1) / (0.125 - 1) = 0.571, so the
                // fraction grows with 1/ratio, not with ratio.
                mLinearZoom = (1.0f / ratio - 1.0f / mMinZoomRatio)
                        / (1.0f / mMaxZoomRatio - 1.0f / mMinZoomRatio);
            }
        } else {
            // When min equals max the denominator would be zero, so the linear zoom is fixed at 0.
            mLinearZoom = 0.0f;
        }
    }
}
