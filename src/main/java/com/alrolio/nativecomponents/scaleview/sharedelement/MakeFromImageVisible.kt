/*
 * A view callback that sets a found source image back to VISIBLE. The shared-element controller
 * runs it after cancelling a transition.
 */
package com.alrolio.nativecomponents.scaleview.sharedelement

import android.view.View
import com.facebook.react.views.image.ReactImageView
import com.alrolio.nativecomponents.scaleview.ViewCallback

internal class MakeFromImageVisible : ViewCallback<ReactImageView>() {
    override fun run(fromImage: ReactImageView) {
        fromImage.visibility = View.VISIBLE
    }
}
