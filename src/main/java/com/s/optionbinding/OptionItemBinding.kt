/*
 * Inflates option_item and keeps its root view and option button.
 */
package com.s.optionbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.stripe.cots.R

/** Binding of layout option_item. */
class OptionItemBinding private constructor(val root: View, val optionButton: Button) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OptionItemBinding {
            // Inflating with attachToParent false returns the inflated view rather than the
            // parent, so root is the item itself; attaching is done on the next line.
            val root = inflater.inflate(R.layout.option_item, parent, false)
            // With a null parent, attachToParent has no effect.
            if (attachToParent) parent?.addView(root)
            return OptionItemBinding(root, root.requireViewById<Button>(R.id.option_button))
        }
    }
}
