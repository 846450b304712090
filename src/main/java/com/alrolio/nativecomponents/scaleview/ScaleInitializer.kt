package com.alrolio.nativecomponents.scaleview

import com.facebook.react.views.image.ReactImageView
import com.alrolio.nativecomponents.scaleview.gestures.GestureHandler
import com.alrolio.nativecomponents.scaleview.gestures.scale.types.ScaleTypeFactory
import com.alrolio.nativecomponents.scaleview.gestures.transformers.ImageViewTransformer

class ScaleInitializer(private val gestureHandler: GestureHandler,
                       private val verticalScrollListener: VerticalScrollListener)
{

    var isInitialized = false
        private set
    fun init(child: ReactImageView?) {
        // The transformer is set even when child is null or actualImageScaleType is null. isInitialized then
        // stays false, so ScaleView forwards no touches.
        gestureHandler.setViewTransformer(ImageViewTransformer(child, verticalScrollListener))
        val hierarchy = if (child != null) child.hierarchy else null
        val scaleTypeDrawable = if (hierarchy != null) hierarchy.actualImageScaleType else null
        if (scaleTypeDrawable != null) {
            // Sets what ScaleTypeFactory builds from the current actualImageScaleType.
            hierarchy!!.setActualImageScaleType(ScaleTypeFactory.create(scaleTypeDrawable))
            isInitialized = true
        }
    }
}
