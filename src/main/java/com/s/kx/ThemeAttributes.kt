/*
 * Reads single attributes or styleable indexes through one helper, read, which obtains a
 * TypedArray, hands it to a block and recycles it. Every getter returns its default when the
 * attribute set is null or the attribute is unset.
 */
package com.s.kx

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

/** Reads a view's attributes; with no attribute set, each read gives its default. */
class ThemeAttributes(private val context: Context, private val attrs: AttributeSet?) {
    /**
     * The finally releases the array even when block throws, so each TypedArray is recycled
     * exactly once.
     */
    private fun <T> read(styleable: IntArray, default: T, block: (TypedArray) -> T): T {
        if (attrs == null) return default
        val array = context.obtainStyledAttributes(attrs, styleable)
        try {
            return block(array)
        } finally {
            array.recycle()
        }
    }

    /**
     * Single-attribute getters wrap attr in a one-element styleable, so their value always sits at
     * index 0.
     */
    fun getAttrBoolean(attr: Int, default: Boolean): Boolean = read(intArrayOf(attr), default) { it.getBoolean(0, default) }

    fun getAttrText(attr: Int): CharSequence? = read(intArrayOf(attr), null) { it.getText(0) }

    fun getAttrDimension(attr: Int, default: Int): Int = read(intArrayOf(attr), default) { it.getDimensionPixelSize(0, default) }

    /**
     * The stored int is a ThemeColor ordinal, so 3 gives Disabled; an unset value (-1) or an
     * out-of-range one falls back to default.
     */
    fun getStyleableThemeColor(styleable: IntArray, index: Int, default: ThemeColor): ThemeColor =
        read(styleable, default) { ThemeColor.values().getOrNull(it.getInt(index, -1)) ?: default }

    fun getStyleableBoolean(styleable: IntArray, index: Int): Boolean = read(styleable, false) { it.getBoolean(index, false) }

    fun getStyleableFloat(styleable: IntArray, index: Int, default: Float): Float =
        read(styleable, default) { it.getFloat(index, default) }

    fun getStyleableResourceId(styleable: IntArray, index: Int): Int = read(styleable, 0) { it.getResourceId(index, 0) }

    fun getStyleableDimension(styleable: IntArray, index: Int): Int =
        read(styleable, 0) { it.getDimensionPixelSize(index, 0) }
}
