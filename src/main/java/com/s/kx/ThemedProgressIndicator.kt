/*
 * A circular progress indicator whose indicator and track colors come from the current theme.
 * Indicator size, track thickness and track corner radius are read from XML attributes at
 * construction and applied only when positive, so a value of zero or less keeps the indicator's
 * own setting. Setting indicatorColor or trackColor re-applies the theme through observe. A color
 * the theme cannot resolve leaves that part unchanged.
 */
package com.s.kx

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.s.componentbinding.ProgressIndicatorBinding
import com.stripe.cots.R

class ThemedProgressIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ThemedFrameLayout(context, attrs) {

    private val binding = ProgressIndicatorBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * The progress indicator to apply theme colors to.
     */
    private val indicator = binding.progressIndicator

    /**
     * These colors are not read from XML attributes and can only be changed in code.
     */
    var indicatorColor by observe(ThemeColor.Primary)
    var trackColor by observe(ThemeColor.Base3)

    init {
        attributes.getStyleableDimension(
            R.styleable.StripeCircularProgressIndicator,
            R.styleable.StripeCircularProgressIndicator_stripe_progressIndicatorSize
        ).takeIf { it > 0 }?.let {
            indicator.setIndicatorSize(it)
        }
        attributes.getStyleableDimension(
            R.styleable.StripeCircularProgressIndicator,
            R.styleable.StripeCircularProgressIndicator_stripe_progressTrackThickness
        ).takeIf { it > 0 }?.let {
            indicator.setTrackThickness(it)
        }
        attributes.getStyleableDimension(
            R.styleable.StripeCircularProgressIndicator,
            R.styleable.StripeCircularProgressIndicator_stripe_progressTrackCornerRadius
        ).takeIf { it > 0 }?.let {
            indicator.setTrackCornerRadius(it)
        }
    }

    /**
     * Runs on attach and after each change to either color property.
     */
    override fun applyTheme(theme: Theme) {
        theme.color(trackColor)
            ?.let(indicator::setTrackColor)

        theme.color(indicatorColor)?.let { color ->
            indicator.setIndicatorColor(color)
        }
    }
}
