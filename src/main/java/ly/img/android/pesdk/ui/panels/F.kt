package ly.img.android.pesdk.ui.panels

import android.view.View

import wix.com.mediamanager.embeddedMediaPicker.SafMediaGridView
import wix.com.mediamanager.embeddedMediaPicker.SafMediaGridViewManager

/**
 * Runnable posted to a view; [a] selects the action that is run on [b].
 */
class F(view: View, i: Int) : Runnable {
    @JvmField
    val a: Int = i

    @JvmField
    val b: View = view

    /**
     * With a set to 0 the view must be a FilterPreviewView, and any other value needs a
     * SafMediaGridView. A wrong type throws ClassCastException.
     */
    override fun run() {
        val b = this.b
        when (a) {
            0 -> (b as FilterPreviewView).c()
            else -> SafMediaGridViewManager.onGridViewPosted(b as SafMediaGridView)
        }
    }
}
