/*
 * Drives a view's background alpha from the image's vertical offset, keeping the colour's red,
 * green and blue fixed.
 */
package com.alrolio.nativecomponents.scaleview

import android.graphics.Color
import android.view.View
import kotlin.math.abs
import kotlin.math.min

/**
 * Fades the view's background colour: opaque while the image rests, clearer the further the image
 * is dragged away (transparent at half the view's height).
 */
class BackgroundColorAnimator(private val view: View, private val color: Int) {
    var currentColor: Int = color
        private set

    /**
     * The fraction scales the original alpha: 1 keeps it and 0 makes it clear.
     */
    fun setFraction(fraction: Float) {
        currentColor = Color.argb((Color.alpha(color) * fraction).toInt(), Color.red(color), Color.green(color), Color.blue(color))
        view.setBackgroundColor(currentColor)
    }

    fun onImageDyChanged(dy: Float) {
        val halfHeight = view.height / 2f
        // Example: with height 1000 and dy -250 the fraction is 0.5, so alpha 255 becomes 127. A
        // zero height, as before layout, keeps the full colour instead of dividing by zero.
        setFraction(if (halfHeight == 0f) 1f else 1f - min(1f, abs(dy) / halfHeight))
    }
}
