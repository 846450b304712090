/*
 * Fades a view's background from a recorded start color to transparent as a dismiss gesture
 * progresses, and on first draw derives half the container's spare height.
 */
package com.alrolio.nativecomponents.scaleview

import android.animation.ArgbEvaluator
import android.graphics.Color
import android.view.View
import com.alrolio.utilities.ViewHelper

class DismissColorAnimator(private val view: View) {

    private val evaluator: ArgbEvaluator = ArgbEvaluator()
    private var startColor = 0
    private var endScrollY = 0f
    private var dy = 0f

    init {
        getColorEvaluatorEndValue(view)
    }

    fun setStartValues(dy: Float, color: Int) {
        this.dy = dy
        startColor = color
    }

    /**
     * Fraction 0 paints startColor, 1 paints transparent, and 0.5 mixes each ARGB channel halfway.
     */
    fun setValue(fraction: Float) {
        view.setBackgroundColor(evaluator.evaluate(fraction, startColor, Color.TRANSPARENT) as Int)
    }

    private fun getColorEvaluatorEndValue(view: View) {
        ViewHelper.runOnPreDraw(view) {
            val container = view.parent as View
            endScrollY = .5f * (container.height - view.height)
        }
    }
}
