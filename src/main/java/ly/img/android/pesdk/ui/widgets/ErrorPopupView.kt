/*
 * Error popup whose OK button gets an ErrorPopupClickListener that holds this view. show fills
 * callbackHolder and parentView before it adds the view to the parent, so a tap always finds both
 * set.
 */
package ly.img.android.pesdk.ui.widgets

import android.content.Context
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout

/**
 * A popup that tells of an error; a tap on its button calls back with true and closes it.
 */
class ErrorPopupView(context: Context) : FrameLayout(context) {

    internal var callbackHolder: ErrorCallbackHolder? = null

    /** The parent it is shown in, null once closed. */
    var parentView: ViewGroup? = null

    /** The button that closes it. */
    val button = Button(context).apply { text = context.getString(android.R.string.ok) }

    init {
        addView(button)
        button.setOnClickListener(ErrorPopupClickListener(this))
    }

    /** Shows the popup in parent; callback gets true when the user closes it. */
    fun show(parent: ViewGroup, callback: (Boolean) -> Unit) {
        // A second show before the popup is removed fails in addView with IllegalStateException,
        // because the view already has a parent.
        callbackHolder = ErrorCallbackHolder(callback)
        parentView = parent
        parent.addView(this)
    }
}
