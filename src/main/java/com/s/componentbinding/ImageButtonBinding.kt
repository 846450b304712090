/*
 * View binding for a merge layout. Inflating adds the button directly into the parent, so the
 * parent serves as root, and the button is then looked up by id, which throws if it is absent.
 */
package com.s.componentbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import com.stripe.cots.R

/** Binding of layout image_button (a merge layout). */
class ImageButtonBinding private constructor(val root: ViewGroup, val imageButton: MaterialButton) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ImageButtonBinding {
            inflater.inflate(R.layout.image_button, parent)
            return ImageButtonBinding(parent, parent.requireViewById<MaterialButton>(R.id.image_button))
        }
    }
}
