/*
 * Ends a ScaleView's opening transition in the shown state, whether the transition succeeded or
 * failed.
 */
package com.alrolio.nativecomponents.scaleview

import android.view.View
import com.facebook.react.views.image.ReactImageView
import com.alrolio.nativecomponents.scaleview.sharedelement.SharedElementController

/** Whether the opening transition ran or could not, the image ends up shown and zoomable. */
internal class ScaleViewShowListener(private val scaleView: ScaleView, private val image: ReactImageView) : SharedElementController.ShowListener {
    override fun onShowTransitionEnd() {
        scaleView.showImmediate()
    }

    override fun onError() {
        // On failure the image view is made visible first, since the transition did not finish.
        image.visibility = View.VISIBLE
        scaleView.showImmediate()
    }
}
