/*
 * Base for themed layouts that wrap a single Button, which subclasses supply through targetButton.
 * applyThemeAttributes reads enabled state, text and corner radius from the view's attributes and
 * pushes them onto the wrapped button. setEnabled keeps the button's enabled state matched to the
 * wrapper's.
 */
package com.s.kx

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import com.google.android.material.button.MaterialButton
import com.stripe.cots.R

/**
 * Extends [ThemedFrameLayout] by forwarding text and enabled state to the
 * [Button] returned by [targetButton] so it can be modified directly.
 */
sealed class ButtonWrapper(context: Context, attrs: AttributeSet?) : ThemedFrameLayout(context, attrs) {

    fun setText(text: CharSequence?) {
        targetButton().text = text
    }

    fun setText(id: Int) {
        targetButton().setText(id)
    }

    fun applyThemeAttributes() {
        val enabled = attributes.getAttrBoolean(android.R.attr.enabled, true)
        val text = attributes.getAttrText(android.R.attr.text)

        // The wrapper takes clicks and the inner button does not, so taps are handled by the
        // wrapper.
        isClickable = true
        targetButton().isClickable = false

        isEnabled = enabled
        targetButton().isEnabled = enabled

        // Attribute text is applied only when the button has none, so text already on the button
        // is kept.
        if (targetButton().text.isNullOrBlank()) {
            setText(text)
        }
        (targetButton() as? MaterialButton)?.let { button ->
            attributes.getAttrDimension(R.attr.cornerRadius, -1).takeUnless { it == -1 }?.let {
                button.cornerRadius = it
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        targetButton().isEnabled = enabled
    }

    abstract fun targetButton(): Button
}
