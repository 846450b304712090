// Stand-in for Material Components' CircularProgressIndicator (com.google.android.material, an AAR that a Maven class path can't take): an indeterminate ProgressBar in the given colours.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircularProgressIndicator extends ProgressBar {
    private int indicatorSize;
    private int trackThickness;
    private int trackCornerRadius;
    private int trackColor;
    private int[] indicatorColor = new int[0];

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public int getIndicatorSize() {
        return indicatorSize;
    }

    public void setIndicatorSize(int indicatorSize) {
        // The size is only stored; unlike Material Components, it does not change the drawn
        // circle.
        this.indicatorSize = indicatorSize;
    }

    public int getTrackThickness() {
        return trackThickness;
    }

    public void setTrackThickness(int trackThickness) {
        this.trackThickness = trackThickness;
    }

    public void setTrackCornerRadius(int trackCornerRadius) {
        this.trackCornerRadius = trackCornerRadius;
    }

    public int getTrackColor() {
        return trackColor;
    }

    public void setTrackColor(int trackColor) {
        this.trackColor = trackColor;
        setProgressBackgroundTintList(ColorStateList.valueOf(trackColor));
    }

    public int[] getIndicatorColor() {
        return indicatorColor;
    }

    public void setIndicatorColor(int... indicatorColor) {
        this.indicatorColor = indicatorColor;
        if (indicatorColor.length > 0) {
            // Only the first colour tints the spinner, whereas Material Components cycle through
            // all the given colours.
            setIndeterminateTintList(ColorStateList.valueOf(indicatorColor[0]));
        }
    }
}
