/*
 * Hosts one React image view, plays a shared-element entry through SharedElementController, and
 * then lets GestureHandler scale and drag the image. Gesture callbacks come back through
 * VerticalScrollListener and DismissListener. Scrolling shifts the black background and records
 * its color as the start of the dismiss fade, and a finished dismiss emits an event to JavaScript
 * with dismissEventId. The matrix and clip setters act on the child image and do nothing before it
 * is added.
 */
package com.alrolio.nativecomponents.scaleview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.annotation.Keep
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.views.image.ReactImageView
import com.facebook.react.views.view.ReactViewGroup
import com.alrolio.nativecomponents.scaleview.gestures.GestureHandler
import com.alrolio.nativecomponents.scaleview.react.DismissEventEmitter
import com.alrolio.nativecomponents.scaleview.sharedelement.SharedElementController
import wix.com.mediamanager.commons.extensions.setBackgroundColor

@SuppressLint("ViewConstructor")
class ScaleView(context: Context, uiManagerModule: UIManagerModule, private val eventEmitter: DismissEventEmitter) : ReactViewGroup(context), VerticalScrollListener, DismissListener {

    private var child: ReactImageView? = null
    private val gestureHandler = GestureHandler(context, this)
    /**
     * Stays -1 until setFromImageTag runs; it is also passed to the controller on detach.
     */
    private var fromImageTag = -1
    private val initializer = ScaleInitializer(gestureHandler, this)
    private val backgroundAnimator = BackgroundColorAnimator(this, Color.BLACK)
    private val dismissColorAnimator = DismissColorAnimator(this)
    var dismissEventId: String? = null

    private val delegate = SharedElementController(uiManagerModule)

    fun setFromImageTag(fromImageTag: Int) {
        this.fromImageTag = fromImageTag
        delegate.setFromImageTag(fromImageTag)
    }

    override fun onViewAdded(view: View) {
        super.onViewAdded(view)
        if (view is ReactImageView) {
            onReactImageViewAdded(view)
        } else {
            // Any other child type fails at add time, since the scaling code works only on a
            // ReactImageView hierarchy.
            throw RuntimeException("Only ReactImageView is supported as a direct child of ScaleView")
        }
    }

    private fun onReactImageViewAdded(reactImageView: ReactImageView) {
        child = reactImageView
        // Showing is posted to the message queue rather than run inside onViewAdded, so it starts
        // after the add call returns.
        post { delegate.show(reactImageView, ScaleViewShowListener(this, reactImageView)) }
    }

    /**
     * Sets a black background and initializes scaling of the child image right away.
     */
    fun showImmediate() {
        setBackgroundColor(this, Color.BLACK)
        initializer.init(child)
    }

    public override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Gestures are fed only after ScaleInitializer has set the scale type; the event still
        // goes through normal dispatch either way.
        if (initializer.isInitialized) {
            gestureHandler.handle(event)
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        delegate.onDetachedFromWindow(fromImageTag)
    }

    @Keep
    override fun setClipBounds(clipBounds: Rect) {
        child?.clipBounds = clipBounds
    }

    @Keep
    fun setMatrixTransform(value: Float) {
        val hierarchy = child?.hierarchy
        val scaleTypeDrawable = hierarchy?.actualImageScaleType
        if (scaleTypeDrawable is ScalingUtils.InterpolatingScaleType) {
            val matrixScaleDrawable = scaleTypeDrawable as ScalingUtils.InterpolatingScaleType?
            matrixScaleDrawable!!.value = value
            child?.invalidate()
            // The background fraction is the inverse of the matrix value: value 1 gives fraction
            // 0, and 0.25 gives 0.75.
            backgroundAnimator.setFraction(1 - value)
        }
    }

    /**
     * Same as setMatrixTransform but leaves the background unchanged.
     */
    @Keep
    fun setTransform(fraction: Float) {
        val hierarchy = child?.hierarchy
        val scaleTypeDrawable = hierarchy?.actualImageScaleType
        if ((scaleTypeDrawable != null) && (scaleTypeDrawable is ScalingUtils.InterpolatingScaleType)) {
            val matrixScaleDrawable = scaleTypeDrawable
            matrixScaleDrawable.value = fraction
            child?.invalidate()
        }
    }

    override fun onDismissVerticalScroll(fraction: Float) {
        dismissColorAnimator.setValue(fraction)
    }

    override fun onVerticalScroll(scrollY: Float) {
        backgroundAnimator.onImageDyChanged(scrollY)
        // The background color just set becomes the color the dismiss fade starts from.
        dismissColorAnimator.setStartValues(scrollY, backgroundAnimator.currentColor)
    }

    override fun onDismissed() {
        eventEmitter.emitDismissEvent(dismissEventId)
    }
}
