/*
 * Holds a typeface, creates its anti-aliased TextPaint on the first read of textPaint.value, and
 * returns that same instance on every later read.
 */
package ly.img.android.pesdk.backend.text_design.type

import android.graphics.Typeface
import android.text.TextPaint

/**
 * A typeface with the paint that draws text in it.
 */
class DrawableFont(private val typeface: Typeface) {
    @JvmField
    val textPaint: Lazy<TextPaint> = lazy { TextPaint(TextPaint.ANTI_ALIAS_FLAG).also { it.typeface = typeface } }
}
