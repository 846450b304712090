// Stand-in for Fresco's GenericDraweeHierarchy: holds how the actual image is scaled.
package com.facebook.drawee.generic;

import com.facebook.drawee.drawable.ScalingUtils;

public class GenericDraweeHierarchy {
    private ScalingUtils.ScaleType mActualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP;

    public ScalingUtils.ScaleType getActualImageScaleType() {
        return mActualImageScaleType;
    }

    public void setActualImageScaleType(ScalingUtils.ScaleType scaleType) {
        // Only stores the type; Fresco also rescales the drawn image.
        mActualImageScaleType = scaleType;
    }
}
