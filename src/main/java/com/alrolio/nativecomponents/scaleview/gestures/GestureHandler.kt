/*
 * Routes each MotionEvent of a ScaleView first to a pinch detector. When no pinch is in progress,
 * it also goes to a tap and scroll detector, and both detectors call the current ViewTransformer.
 * The handler tracks whether a drag happened and how far an unscaled image moved vertically. On
 * finger up or cancel it decides between dismissing and settling. Events are dropped while no
 * transformer is set or while the transformer is animating.
 */
package com.alrolio.nativecomponents.scaleview.gestures

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.alrolio.nativecomponents.scaleview.AnimationListener
import com.alrolio.nativecomponents.scaleview.ScaleView
import com.alrolio.nativecomponents.scaleview.gestures.transformers.ViewTransformer
import com.alrolio.nativecomponents.scaleview.utils.ScrollDirection
import kotlin.math.abs

/**
 * Turns the touches on a ScaleView into transformer calls: pinch to scale, drag to pan (or, when
 * not scaled, to drag the image towards a dismiss), double tap to zoom or reset. A drag that ends
 * past a quarter of the view's height dismisses the image; a shorter one springs back.
 */
class GestureHandler(context: Context, private val scaleView: ScaleView) {

    companion object {
        /**
         * The share of the view's height an unscaled drag must exceed to dismiss. For a 2000 px
         * view that is 500 px.
         */
        private const val DISMISS_FRACTION = 0.25f
    }

    private var transformer: ViewTransformer? = null
    /**
     * Net vertical drag while unscaled, negative when moving up. It is reset at the end of each
     * gesture.
     */
    private var dragY = 0f
    private var dragging = false

    /**
     * The transformer requires a non-null listener, and this handler needs no animation callbacks.
     */
    private val animationListener = object : AnimationListener {
        override fun onAnimationStart() {}

        override fun onAnimationEnd() {}
    }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            val current = transformer ?: return false
            dragging = true
            if (!current.isScaled) {
                // distanceY is the previous position minus the current one, so subtracting it
                // makes dragY follow the finger. Moving up 40 px adds -40.
                dragY -= distanceY
            }
            return current.onScroll(distanceX, distanceY)
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            val current = transformer ?: return false
            // Double tap toggles: a scaled image resets and an unscaled one zooms.
            if (current.isScaled) current.reset(animationListener) else current.zoom(animationListener)
            return true
        }
    })

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            transformer?.onScaleBegin(detector.focusX, detector.focusY)
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            transformer?.onScaleChanged(detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            transformer?.onScaleEnd(animationListener)
        }
    })

    fun setViewTransformer(viewTransformer: ViewTransformer) {
        transformer = viewTransformer
    }

    fun handle(event: MotionEvent) {
        val current = transformer ?: return
        if (current.isAnimating) return
        scaleDetector.onTouchEvent(event)
        // Scroll and double tap are skipped during a pinch, so two fingers never also pan.
        if (!scaleDetector.isInProgress) {
            gestureDetector.onTouchEvent(event)
        }
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            if (dragging) {
                // Example: in a 2000 px view, a dragY of -600 exceeds 500, so the image is
                // dismissed UP. A dragY of 300 settles through onScrollEnd instead.
                if (!current.isScaled && abs(dragY) > DISMISS_FRACTION * scaleView.height) {
                    current.dismiss(if (dragY < 0) ScrollDirection.UP else ScrollDirection.DOWN, scaleView)
                } else {
                    current.onScrollEnd(animationListener)
                }
            }
            // Cleared on every up or cancel, even without a drag, so the next gesture starts from
            // zero.
            dragging = false
            dragY = 0f
        }
    }
}
