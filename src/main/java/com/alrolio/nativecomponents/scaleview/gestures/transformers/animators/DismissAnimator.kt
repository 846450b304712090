/*
 * Builds a 220 ms animator that drives the ScaleView "transform" setter from 0 to 1, passes each
 * frame's fraction to the dismiss listener, and calls onDismissed when it finishes.
 */
package com.alrolio.nativecomponents.scaleview.gestures.transformers.animators

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import com.alrolio.nativecomponents.scaleview.DismissListener
import com.alrolio.nativecomponents.scaleview.ScaleView

internal class DismissAnimator(private val parent: ScaleView?,
                               private val dismissListener: DismissListener?) {

    companion object {
        private const val DURATION = 220
    }

    fun create(): ObjectAnimator {
        // ObjectAnimator finds the setter by name. Android calls onAnimationEnd after a cancel
        // too, so onDismissed also fires on cancel.
        return ObjectAnimator.ofFloat(parent, "transform", 0f, 1f).setDuration(DURATION.toLong()).apply {
            addUpdateListener { dismissListener?.onDismissVerticalScroll(it.animatedFraction) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    dismissListener?.onDismissed()
                }
            })
        }
    }
}
