// Stand-in for Fresco's ArrayDrawable: a drawable made of layers, drawn in order.
package com.facebook.drawee.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class ArrayDrawable extends Drawable {
    private final Drawable[] mLayers;

    public ArrayDrawable(Drawable[] layers) {
        mLayers = layers;
    }

    public int getNumberOfLayers() {
        return mLayers.length;
    }

    public Drawable getDrawable(int index) {
        return mLayers[index];
    }

    @Override
    public void draw(Canvas canvas) {
        for (Drawable layer : mLayers) {
            if (layer != null) {
                layer.draw(canvas);
            }
        }
    }

    /**
     * Ignores alpha, unlike Fresco's ArrayDrawable, which passes it on to every layer.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
