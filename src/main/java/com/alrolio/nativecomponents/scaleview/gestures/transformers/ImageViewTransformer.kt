/*
 * Implements ViewTransformer for a Fresco-backed React image. It changes the ScaleGestureState
 * held as the hierarchy's actual image scale type, then invalidates the view. Pinches change scale
 * and focus, and drags change scroll. Reset, zoom and dismiss install an interpolating scale type
 * between the current state and a target state, then start an animator on the parent ScaleView.
 * While that interpolating type is installed, state reads as null, so gesture calls do nothing.
 */
package com.alrolio.nativecomponents.scaleview.gestures.transformers

import android.graphics.Rect
import android.view.View
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.react.views.image.ReactImageView
import com.alrolio.nativecomponents.scaleview.AnimationListener
import com.alrolio.nativecomponents.scaleview.DismissListener
import com.alrolio.nativecomponents.scaleview.ScaleView
import com.alrolio.nativecomponents.scaleview.VerticalScrollListener
import com.alrolio.nativecomponents.scaleview.gestures.scale.types.ScaleGestureState
import com.alrolio.nativecomponents.scaleview.gestures.transformers.animators.DismissAnimator
import com.alrolio.nativecomponents.scaleview.gestures.transformers.animators.ScaleTransformAnimator
import com.alrolio.nativecomponents.scaleview.utils.ScrollDirection

/**
 * Applies the gestures to the image through the gesture state in its hierarchy. Unscaled, a drag
 * moves the image vertically only (towards a dismiss); scaled, it pans. Animated changes run from
 * the current state to a target state through an interpolating scale type.
 */
class ImageViewTransformer(private val image: ReactImageView?, private val verticalScrollListener: VerticalScrollListener) : ViewTransformer {

    companion object {
        /**
         * Scale 1 is the resting size; only above it does the image count as scaled.
         */
        private const val MIN_SCALE = 1f
        /**
         * The upper bound while pinching. No lower bound applies until the pinch ends.
         */
        private const val MAX_SCALE = 4f
        private const val ZOOM_SCALE = 2f
    }

    private var animating = false

    /**
     * Read afresh each time. It is null when there is no image, or when the current scale type is
     * not a gesture state, as during an animation.
     */
    private val state: ScaleGestureState?
        get() = image?.hierarchy?.actualImageScaleType as? ScaleGestureState

    override fun getView(): View? = image

    override fun isAnimating(): Boolean = animating

    /**
     * With no state the scale defaults to MIN_SCALE, so the image reads as unscaled.
     */
    override fun isScaled(): Boolean = (state?.scale ?: MIN_SCALE) > MIN_SCALE

    override fun onScaleBegin(focusX: Float, focusY: Float) {
        state?.let {
            it.focusX = focusX
            it.focusY = focusY
        }
    }

    override fun onScaleChanged(scaleFactor: Float, focusX: Float, focusY: Float) {
        state?.let {
            // Example: scale 3 times factor 1.5 gives 4.5, which is capped to 4. Scale 1 times 0.8
            // gives 0.8, which is left for onScaleEnd to undo.
            it.scale = (it.scale * scaleFactor).coerceAtMost(MAX_SCALE)
            it.focusX = focusX
            it.focusY = focusY
            image?.invalidate()
        }
    }

    override fun onScaleEnd(animationListener: AnimationListener) {
        // Pinched below the resting size: spring back.
        if ((state?.scale ?: MIN_SCALE) < MIN_SCALE) {
            reset(animationListener)
        }
    }

    override fun onScroll(distanceX: Float, distanceY: Float): Boolean {
        val current = state ?: return false
        if (isScaled()) {
            current.scrollX -= distanceX
            // Subtracting the detector's distances makes the image follow the finger in both axes.
            current.scrollY -= distanceY
        } else {
            // When unscaled, horizontal movement is dropped and the listener gets the total
            // vertical offset.
            current.scrollY -= distanceY
            verticalScrollListener.onVerticalScroll(current.scrollY)
        }
        image?.invalidate()
        return true
    }

    override fun onScrollEnd(animationListener: AnimationListener) {
        // A scaled image keeps its pan, while an unscaled one returns to rest.
        if (!isScaled()) {
            reset(animationListener)
        }
    }

    override fun onFlingEnd(animationListener: AnimationListener) {
        onScrollEnd(animationListener)
    }

    override fun reset(animationListener: AnimationListener) {
        val current = state ?: return
        // A fresh state on the same base means scale 1, focus zero and no scroll.
        animateTo(ScaleGestureState(current.base), animationListener)
    }

    override fun zoom(animationListener: AnimationListener) {
        val current = state ?: return
        animateTo(ScaleGestureState(current.base).apply {
            scale = ZOOM_SCALE
            // Zoom centres on the view, so a 1080 px wide image gives focusX 540. A missing image
            // gives 0.
            focusX = (image?.width ?: 0) / 2f
            focusY = (image?.height ?: 0) / 2f
        }, animationListener)
    }

    override fun dismiss(direction: ScrollDirection?, dismissListener: DismissListener) {
        val current = state ?: return
        val height = (image?.height ?: 0).toFloat()
        install(ScaleGestureState(current.base).apply {
            // The target is one full height off screen in the drag direction. A null direction
            // goes down.
            scrollY = if (direction == ScrollDirection.UP) -height else height
        })
        DismissAnimator(image?.parent as? ScaleView, dismissListener).create().start()
    }

    /**
     * Returns the state being replaced. It returns null and changes nothing when no gesture state
     * is installed. The interpolation bounds come from the current view size.
     */
    private fun install(to: ScaleGestureState): ScaleGestureState? {
        val from = state ?: return null
        val bounds = Rect(0, 0, image?.width ?: 0, image?.height ?: 0)
        image?.hierarchy?.setActualImageScaleType(ScalingUtils.InterpolatingScaleType(from, to, bounds, bounds))
        return from
    }

    private fun animateTo(to: ScaleGestureState, animationListener: AnimationListener) {
        val from = install(to) ?: return
        // Wraps the caller's listener so that isAnimating is true from the animation's start to
        // its end.
        val listener = object : AnimationListener {
            override fun onAnimationStart() {
                animating = true
                animationListener.onAnimationStart()
            }

            override fun onAnimationEnd() {
                animating = false
                animationListener.onAnimationEnd()
            }
        }
        ScaleTransformAnimator(image?.parent as? ScaleView, from, to, verticalScrollListener, listener, image?.hierarchy).create().start()
    }
}
