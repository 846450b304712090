/*
 * Returns one shared theme for every view; it is null until the host assigns it.
 */
package com.s.kx

import android.view.View

/** Finds the theme that applies to a view: the one the host has set. */
object ThemeFinder {
    var theme: Theme? = null

    fun find(view: View): Theme? = theme
}
