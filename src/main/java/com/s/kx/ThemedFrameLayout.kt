/*
 * Base FrameLayout for views that restyle themselves from a Theme found by ThemeFinder for this
 * view. Subclasses implement applyTheme, which runs when the view is attached and whenever a
 * property declared with observe changes, but only if a theme is found. The styleable observe
 * variant seeds the property from the view's attributes, falling back to the given color.
 */
package com.s.kx

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.StyleableRes
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty

abstract class ThemedFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), Themeable {

    /** Gives access to the View's custom, theme-accessible attributes. */
    val attributes by lazy { ThemeAttributes(context, attrs) }

    /** Re-applies the current theme whenever the delegated value changes. */
    fun <T> observe(initialValue: T): ReadWriteProperty<Any?, T> = Delegates.observable(initialValue) { _, _, _ ->
        currentTheme?.let(::applyTheme)
    }

    fun observe(
        styleableRes: IntArray,
        @StyleableRes index: Int,
        initialValue: ThemeColor
    ): ReadWriteProperty<Any?, ThemeColor> = observe(attributes.getStyleableThemeColor(styleableRes, index, initialValue))

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        currentTheme?.let(::applyTheme)
    }

    /**
     * Looked up again on each access rather than cached.
     */
    private val currentTheme: Theme?
        get() = ThemeFinder.find(this)
}
