package ly.img.android.pesdk.ui.widgets

import android.graphics.Typeface
import ly.img.android.pesdk.backend.text_design.type.DrawableFont

/**
 * Creates the [DrawableFont] whose text paint is set from the slider's paint.
 */
internal class TrimSliderDrawableFont(private val slider: TrimSlider) : () -> DrawableFont {
    /**
     * Each call builds a new font on the default typeface, with nothing cached.
     */
    override fun invoke(): DrawableFont {
        return DrawableFont(Typeface.DEFAULT).apply {
            textPaint.value.set(slider.labelPaint)
        }
    }
}
