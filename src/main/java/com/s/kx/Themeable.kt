/*
 * A view implements applyTheme to take its colours from the given Theme.
 */
package com.s.kx

/** A view that takes its colours from a [Theme]. */
interface Themeable {
    fun applyTheme(theme: Theme)
}
