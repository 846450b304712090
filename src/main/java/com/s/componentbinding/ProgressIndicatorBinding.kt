/*
 * View binding whose layout root is itself the progress indicator, so both fields hold the same
 * view. The inflater never attaches the view; addView does that, and only when asked to and when
 * the parent is non-null.
 */
package com.s.componentbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.stripe.cots.R

/** Binding of layout progress_indicator. */
class ProgressIndicatorBinding private constructor(val root: CircularProgressIndicator, val progressIndicator: CircularProgressIndicator) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ProgressIndicatorBinding {
            val root = inflater.inflate(R.layout.progress_indicator, parent, false) as CircularProgressIndicator
            if (attachToParent) parent?.addView(root)
            return ProgressIndicatorBinding(root, root)
        }
    }
}
