/*
 * Maps each ThemeColor to an ARGB int and builds enabled/disabled ColorStateLists from those
 * colours, scaling each colour's alpha by an opacity. Any missing colour makes the whole list
 * null.
 */
package com.s.kx

import android.content.res.ColorStateList

/** The colour of each [ThemeColor]; a colour the theme lacks is null. */
class Theme(private val colors: Map<ThemeColor, Int>) {
    fun color(color: ThemeColor): Int? = colors[color]

    fun colorStateList(states: Map<ViewState, ThemeColor>): ColorStateList? =
        colorStateListWithOpacity(states, emptyMap())

    /** Enabled and disabled colours, each with its opacity (0..1, default 1); null if a colour is missing. */
    fun colorStateListWithOpacity(states: Map<ViewState, ThemeColor>, opacities: Map<ViewState, Float>): ColorStateList? {
        val entries = states.map { (state, themeColor) ->
            val color = color(themeColor) ?: return null
            // Alpha is the colour's top byte, scaled and truncated: 0x80 at opacity 0.5 gives 64
            // (0x40).
            val alpha = ((opacities[state] ?: 1F) * (color ushr 24)).toInt()
            // A negated state attribute matches views where that state is off, so the Disabled
            // entry applies to disabled views.
            val spec = if (state == ViewState.Enabled) android.R.attr.state_enabled else -android.R.attr.state_enabled
            intArrayOf(spec) to ((alpha shl 24) or (color and 0xFFFFFF))
        }
        return ColorStateList(entries.map { it.first }.toTypedArray(), entries.map { it.second }.toIntArray())
    }
}
