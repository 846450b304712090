/*
 * Starts and cancels a ScaleView's shared-element image transition. The source image tag is set
 * first. show then finds that view by tag and runs a SharedElementTransition into the target
 * image, keeping it so a detach can cancel it and make the source visible again. A negative tag
 * makes show call onError instead.
 */
package com.alrolio.nativecomponents.scaleview.sharedelement

import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.views.image.ReactImageView
import com.alrolio.nativecomponents.scaleview.ScaleView
import com.alrolio.nativecomponents.scaleview.ViewCallback
import com.alrolio.nativecomponents.scaleview.ViewFinder

internal class SharedElementController constructor(private val uiManagerModule: UIManagerModule) {
    interface ShowListener {
        fun onShowTransitionEnd()
        fun onError()
    }

    /**
     * Starts at 0, which counts as usable; only a negative value blocks the transition.
     */
    private var fromImageTag: Int = 0
    private var transition: SharedElementTransition? = null

    private val canShowWithSharedElementTransition: Boolean get() = fromImageTag >= 0

    private fun showWithTransition(toImage: ReactImageView, listener: ShowListener) {
        ViewFinder<ReactImageView>(uiManagerModule).performOnView(fromImageTag, listener, ReactImageView::class.java, object : ViewCallback<ReactImageView>() {
            override fun run(fromImage: ReactImageView) {
                // The target image must sit directly inside a ScaleView, or this cast throws.
                val view = toImage.parent as ScaleView
                transition = SharedElementTransition(view, fromImage, toImage)
                transition!!.start(listener)
            }
        })
    }

    /**
     * Does nothing if no transition has started or the transition is no longer running. The tag
     * argument, not the stored field, picks which image to make visible.
     */
    fun onDetachedFromWindow(fromImageTag: Int) {
        transition?.let {
            it.cancel {
                ViewFinder<ReactImageView>(uiManagerModule).performOnView(fromImageTag, NoOpShowListener(), ReactImageView::class.java, MakeFromImageVisible())
            }
        }
    }

    fun setFromImageTag(fromImageTag: Int) {
        this.fromImageTag = fromImageTag
    }

    fun show(image: ReactImageView, listener: ShowListener) {
        if (canShowWithSharedElementTransition) {
            showWithTransition(image, listener)
        } else {
            listener.onError()
        }
    }
}
