package ly.img.android.pesdk.ui.panels

import android.view.View

import wix.com.mediamanager.embeddedMediaPicker.SafMediaGridView
import wix.com.mediamanager.embeddedMediaPicker.SafMediaGridViewManager

/**
 * Runnable posted to a view; [kind] selects the action that is run on [view].
 */
class F(view: View, i: Int) : Runnable {
    @JvmField
    val kind: Int = i

    @JvmField
    val view: View = view

    /**
     * With kind set to 0 the view must be a FilterPreviewView, and any other value needs a
     * SafMediaGridView. A wrong type throws ClassCastException.
     */
    override fun run() {
        when (kind) {
            0 -> (view as FilterPreviewView).render()
            else -> SafMediaGridViewManager.onGridViewPosted(view as SafMediaGridView)
        }
    }
}
