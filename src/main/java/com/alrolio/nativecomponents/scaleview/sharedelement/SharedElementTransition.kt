/*
 * Animates a target image from the screen position, size and scale type of a source image into its
 * own layout. start first plays a 1 ms step that holds the target's alpha at 0. It then plays a
 * set that interpolates the scale type, grows the clip bounds and slides the translation back to
 * zero. At the end the source's alpha and the target's saved scale type are restored, and the
 * listener is told.
 */
package com.alrolio.nativecomponents.scaleview.sharedelement

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.RectEvaluator
import android.graphics.Point
import android.graphics.Rect
import android.util.Property
import android.view.View
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.react.views.image.ReactImageView
import com.alrolio.nativecomponents.scaleview.ScaleView
import com.alrolio.utilities.ViewHelper

internal class SharedElementTransition(private val parent: ScaleView,
                                       private val from: ReactImageView,
                                       private val to: ReactImageView) {
    /**
     * Read at construction, before createImageMatrixAnimator replaces the scale type, so the end
     * listener can restore it.
     */
    private val original: ScalingUtils.ScaleType? = to.hierarchy?.actualImageScaleType
    /**
     * Both screen positions are captured once, at construction.
     */
    private val fromLoc: Point = ViewHelper.getLocationOnScreen(from)
    private val toLoc: Point = ViewHelper.getLocationOnScreen(to)
    private val animator = AnimatorSet()

    private fun bounds(image: ReactImageView): Rect {
        return Rect(0, 0, image.width, image.height)
    }

    /**
     * Places the target over the source: a source at x 100 and a target at x 40 give a start
     * translation of 60, which animates to 0.
     */
    private fun calculateStartValue(translation: Property<View, Float>): Float =
            if (translation === View.TRANSLATION_X) (fromLoc.x - toLoc.x).toFloat()
            else (fromLoc.y - toLoc.y).toFloat()

    private fun createImageAnimators(listener: SharedElementController.ShowListener): AnimatorSet {
        return AnimatorSet().apply {
            playTogether(
                    createImageMatrixAnimator(),
                    createImageClipBoundsAnimator(),
                    createTranslationAnimator(to, View.TRANSLATION_X),
                    createTranslationAnimator(to, View.TRANSLATION_Y))
            interpolator = FastOutSlowInInterpolator()
            // Set on the set as a whole, which overrides the durations of its four child
            // animators.
            duration = to.context.resources.getInteger(android.R.integer.config_longAnimTime).toLong()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    from.imageAlpha = 0
                    to.imageAlpha = 0xff
                }

                override fun onAnimationEnd(animation: Animator) {
                    from.imageAlpha = 0xff
                    (to.hierarchy as GenericDraweeHierarchy).setActualImageScaleType(original)
                    listener.onShowTransitionEnd()
                }
            })
        }
    }

    private fun createImageClipBoundsAnimator(): Animator {
        // Both rects are anchored at 0,0: a 200x100 source into a 1080x600 target starts clipped
        // to 0,0,200,100.
        return ObjectAnimator.ofObject(to, "clipBounds", RectEvaluator(), bounds(from), bounds(to))
    }

    private fun createImageMatrixAnimator(): ObjectAnimator {
        val fromDrawable = from.hierarchy.actualImageScaleType
        val toDrawable = to.hierarchy.actualImageScaleType
        val fromBounds = bounds(from)
        val toBounds = bounds(to)
        // Both hierarchies must already have a scale type, or the non-null assertions throw.
        val matrixDrawable = ScalingUtils.InterpolatingScaleType(fromDrawable!!, toDrawable!!, fromBounds, toBounds)
        to.hierarchy.setActualImageScaleType(matrixDrawable)
        return ObjectAnimator.ofFloat(parent, "matrixTransform", 0f, 1f)
    }

    private fun createTranslationAnimator(to: ReactImageView, translation: Property<View, Float>): ObjectAnimator {
        return ObjectAnimator.ofFloat(to, translation, calculateStartValue(translation), 0f)
    }

    private fun hackToPreventImageFlicker(): ObjectAnimator {
        // Holds the target's imageAlpha at 0 for 1 ms before the image animators run.
        return ObjectAnimator.ofInt(to, "imageAlpha", 0, 0).setDuration(1)
    }

    fun cancel(onTransitionCancelled: Runnable) {
        // Only a running transition is cancelled and reported; once it has ended, the callback
        // does not run.
        if (animator.isRunning) {
            animator.cancel()
            onTransitionCancelled.run()
        }
    }

    fun start(listener: SharedElementController.ShowListener) {
        animator.playSequentially(hackToPreventImageFlicker(), createImageAnimators(listener))
        animator.start()
    }
}
