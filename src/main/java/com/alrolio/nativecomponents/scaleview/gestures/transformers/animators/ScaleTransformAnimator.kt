/*
 * Creates the animator that settles an image after a scale gesture. It drives the ScaleView
 * "transform" setter from 0 to 1, eases a purely vertical scroll back to zero, and applies the
 * target scale type to the drawee hierarchy when it ends. The animation listener's start callback
 * fires when create is called, not when the animator starts.
 */
package com.alrolio.nativecomponents.scaleview.gestures.transformers.animators

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.alrolio.nativecomponents.scaleview.AnimationListener
import com.alrolio.nativecomponents.scaleview.ScaleView
import com.alrolio.nativecomponents.scaleview.VerticalScrollListener
import com.alrolio.nativecomponents.scaleview.gestures.scale.types.ScaleGestureState

internal class ScaleTransformAnimator(private val parent: ScaleView?,
                                      private val from: ScaleGestureState?,
                                      private val to: ScalingUtils.ScaleType?,
                                      private val verticalScrollListener: VerticalScrollListener?,
                                      private val animationListener: AnimationListener?,
                                      private val hierarchy: GenericDraweeHierarchy?) {
    fun create(): ObjectAnimator {
        animationListener?.onAnimationStart()
        val animator = ObjectAnimator.ofFloat(parent, "transform", 0f, 1f)
        // Uses the platform short animation time. With no parent or no resources the duration is 0
        // ms, so the animation ends at once.
        val duration = parent?.resources?.let {it.getInteger(android.R.integer.config_shortAnimTime).toLong()} ?: 0L
        animator.duration = duration
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // The reported scroll shrinks with the interpolated fraction: scrollY 300 at
                // fraction 0.25 reports 225, and it reaches 0 on the last frame.
                if (isVerticalScroll && from != null && verticalScrollListener != null) verticalScrollListener.onVerticalScroll(from.scrollY * (1 - animation.animatedFraction))
            }

            // Read again on every frame. Only a horizontal offset of exactly zero counts as
            // vertical.
            private val isVerticalScroll get() = from?.scrollX == 0f
        })
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Applied only after the last frame, so the new scale type never shows partway
                // through.
                hierarchy?.setActualImageScaleType(to)
                animationListener?.onAnimationEnd()
            }
        })
        return animator
    }

}
