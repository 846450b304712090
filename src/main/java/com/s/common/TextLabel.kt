/*
 * Defers string formatting until a Context is at hand; resolve formats the stored arguments into
 * the resource.
 */
package com.s.common

import android.content.Context
import androidx.annotation.StringRes

/** A string resource with its format arguments. */
open class TextLabel(@StringRes val resId: Int, vararg val args: Any) {
    fun resolve(context: Context): String = context.getString(resId, *args)
}
