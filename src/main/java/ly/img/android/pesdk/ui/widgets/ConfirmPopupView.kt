/*
 * Confirmation popup whose button, labelled with the platform's OK string, gets a click listener
 * built with this view. show stores the callback holder and the parent before adding the view, so
 * both are set before any tap can arrive.
 */
package ly.img.android.pesdk.ui.widgets

import android.content.Context
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout

/**
 * A popup that asks the user to confirm; a tap on its button calls back with true and closes it.
 */
class ConfirmPopupView(context: Context) : FrameLayout(context) {

    internal var callbackHolder: ConfirmCallbackHolder? = null

    /** The parent it is shown in, null once closed. */
    var parentView: ViewGroup? = null

    /** The confirm button. */
    val button = Button(context).apply { text = context.getString(android.R.string.ok) }

    init {
        addView(button)
        button.setOnClickListener(ConfirmPopupClickListener(this))
    }

    /** Shows the popup in parent; callback gets true when the user confirms. */
    fun show(parent: ViewGroup, callback: (Boolean) -> Unit) {
        // Calling show while the popup is still in a parent makes addView throw
        // IllegalStateException, because an Android view can have only one parent.
        callbackHolder = ConfirmCallbackHolder(callback)
        parentView = parent
        parent.addView(this)
    }
}
