package com.s.kx

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * A [View] that draws a divider line with a theme color.
 */
class ColorDivider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ThemedFrameLayout(context, attrs) {

    /**
     * The underlying [View] that will have its background set based on
     * the provided [Theme].
     */
    private val divider = View(context, attrs).apply {
        // Density truncated to whole pixels, about one dp: 2.75 gives 2 px.
        val height = this@ColorDivider.resources.displayMetrics.density.toInt()
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        // View has no addView, so this attaches the divider to the enclosing layout.
        addView(this)
    }

    override fun applyTheme(theme: Theme) {
        theme.color(ThemeColor.Base3)?.let {
            divider.setBackgroundColor(it)
        }
    }
}
