/*
 * A Fresco scale type that stacks a user zoom and scroll on top of a base scale type.
 */
package com.alrolio.nativecomponents.scaleview.gestures.scale.types

import android.graphics.Matrix
import android.graphics.Rect
import com.facebook.drawee.drawable.ScalingUtils

/**
 * The image's base scale type with the user's gestures on top: a zoom about a focus point, then a
 * scroll.
 */
class ScaleGestureState(val base: ScalingUtils.ScaleType) : ScalingUtils.ScaleType {
    var scale = 1f
    var focusX = 0f
    var focusY = 0f
    var scrollX = 0f
    var scrollY = 0f

    /**
     * The focus passed in is ignored in favour of the stored one. The base transform is applied
     * first, then scaling about the stored focus, then the scroll, so the scroll is in view
     * pixels. For example, scale 2 about (100,100) maps x 150 to 200, and scrollX 30 then moves it
     * to 230.
     */
    override fun getTransform(outTransform: Matrix, parentBounds: Rect, childWidth: Int, childHeight: Int, focusX: Float, focusY: Float): Matrix {
        base.getTransform(outTransform, parentBounds, childWidth, childHeight, focusX, focusY)
        outTransform.postScale(scale, scale, this.focusX, this.focusY)
        outTransform.postTranslate(scrollX, scrollY)
        return outTransform
    }
}
