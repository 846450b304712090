// Stand-in for Fresco's ScalingUtils: how an image is scaled into its view bounds.
package com.facebook.drawee.drawable;

import android.graphics.Matrix;
import android.graphics.Rect;

public class ScalingUtils {
    /**
     * Only four scale types here; Fresco's ScaleType also has CENTER, FIT_START, FIT_END and
     * FOCUS_CROP, among others.
     */
    public interface ScaleType {
        Matrix getTransform(Matrix outTransform, Rect parentBounds, int childWidth, int childHeight, float focusX, float focusY);

        ScaleType FIT_XY = (out, parent, w, h, fx, fy) -> {
            out.setScale(parent.width() / (float) w, parent.height() / (float) h);
            out.postTranslate(parent.left, parent.top);
            return out;
        };
        ScaleType FIT_CENTER = (out, parent, w, h, fx, fy) -> scaleCentered(out, parent, w, h,
                Math.min(parent.width() / (float) w, parent.height() / (float) h));
        ScaleType CENTER_INSIDE = (out, parent, w, h, fx, fy) -> scaleCentered(out, parent, w, h,
                Math.min(Math.min(parent.width() / (float) w, parent.height() / (float) h), 1f));
        ScaleType CENTER_CROP = (out, parent, w, h, fx, fy) -> scaleCentered(out, parent, w, h,
                Math.max(parent.width() / (float) w, parent.height() / (float) h));
    }

    static Matrix scaleCentered(Matrix out, Rect parent, int w, int h, float scale) {
        out.setScale(scale, scale);
        out.postTranslate(parent.left + (parent.width() - w * scale) * 0.5f, parent.top + (parent.height() - h * scale) * 0.5f);
        return out;
    }

    /** Blends two scale types: value 0 gives the first's transform, 1 the second's. */
    public static class InterpolatingScaleType implements ScaleType {
        private final ScaleType mScaleTypeFrom;
        private final ScaleType mScaleTypeTo;
        private final Rect mBoundsFrom;
        private final Rect mBoundsTo;
        private float mInterpolatingValue;

        public InterpolatingScaleType(ScaleType scaleTypeFrom, ScaleType scaleTypeTo, Rect boundsFrom, Rect boundsTo) {
            mScaleTypeFrom = scaleTypeFrom;
            mScaleTypeTo = scaleTypeTo;
            mBoundsFrom = boundsFrom;
            mBoundsTo = boundsTo;
        }

        public float getValue() {
            return mInterpolatingValue;
        }

        public void setValue(float value) {
            mInterpolatingValue = value;
        }

        @Override
        public Matrix getTransform(Matrix out, Rect parent, int w, int h, float fx, float fy) {
            float[] from = new float[9];
            float[] to = new float[9];
            mScaleTypeFrom.getTransform(new Matrix(), mBoundsFrom != null ? mBoundsFrom : parent, w, h, fx, fy).getValues(from);
            mScaleTypeTo.getTransform(new Matrix(), mBoundsTo != null ? mBoundsTo : parent, w, h, fx, fy).getValues(to);
            for (int i = 0; i < 9; i++) {
                from[i] = from[i] * (1 - mInterpolatingValue) + to[i] * mInterpolatingValue;
            }
            out.setValues(from);
            return out;
        }
    }
}
