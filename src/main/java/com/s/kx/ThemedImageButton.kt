/*
 * An icon-only button whose icon tint and background tint come from theme colors. At construction
 * it inflates a MaterialButton into itself, reads icon, icon size, content description, corner
 * radius and styling flags from XML attributes, then applies the shared button attributes from
 * ButtonWrapper. On each theme application the icon is tinted with the foreground color when
 * enabled and the Disabled color otherwise. The background is tinted either the same in both
 * states or with a faded Base9 when disabled. Changing either theme color property re-applies the
 * theme.
 */
package com.s.kx

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.annotation.DrawableRes
import com.google.android.material.button.MaterialButton
import com.s.componentbinding.ImageButtonBinding
import com.stripe.cots.R

class ThemedImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ButtonWrapper(context, attrs) {

    private val binding = ImageButtonBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * The [MaterialButton] that this view uses to display its icon.
     */
    val button: MaterialButton = binding.imageButton

    var foregroundThemeColor by observe(
        styleableRes = R.styleable.StripeImageButton,
        index = R.styleable.StripeImageButton_foregroundThemeColor,
        initialValue = ThemeColor.Base7
    )
    var backgroundThemeColor by observe(
        styleableRes = R.styleable.StripeImageButton,
        index = R.styleable.StripeImageButton_backgroundThemeColor,
        initialValue = ThemeColor.Base3
    )

    /**
     * When true, the disabled state keeps the enabled state's background color and opacity; see
     * applyTheme.
     */
    private val sameBackgroundWhenDisabled =
        attributes.getStyleableBoolean(
            R.styleable.StripeImageButton,
            R.styleable.StripeImageButton_sameBackgroundWhenDisabled
        )
    /**
     * Defaults to 1F, fully opaque. It applies to both states only when sameBackgroundWhenDisabled
     * is set, and otherwise only to the enabled state.
     */
    private val backgroundOpacity =
        attributes.getStyleableFloat(
            R.styleable.StripeImageButton,
            R.styleable.StripeImageButton_backgroundThemeColorOpacity,
            1F
        )

    init {
        // The wrapper is hidden from accessibility and the inner button is exposed, so screen
        // readers focus the button that carries the content description.
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        button.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

        attributes.getStyleableResourceId(
            R.styleable.StripeImageButton,
            R.styleable.StripeImageButton_icon
        ).let(::setIcon)

        attributes.getAttrDimension(R.attr.iconSize, 0)
            .let(::setIconSize)

        attributes.getAttrText(android.R.attr.contentDescription)?.let {
            button.setContentDescription(it)
        }

        attributes.getAttrDimension(R.attr.cornerRadius, -1).takeUnless { it == -1 }?.let {
            button.cornerRadius = it
        }

        // Runs after the icon attributes, so the wrapper's enabled state, click handling and
        // fallback text are applied to the fully set up button.
        applyThemeAttributes()
    }

    fun setIcon(@DrawableRes resId: Int) {
        button.setIconResource(resId)
    }

    fun setIconSize(size: Int) {
        button.iconSize = size
    }

    override fun targetButton(): Button = button

    override fun applyTheme(theme: Theme) {
        theme.colorStateList(
            mapOf(
                ViewState.Enabled to foregroundThemeColor,
                ViewState.Disabled to ThemeColor.Disabled
            )
        )?.let(button::setIconTint)

        if (sameBackgroundWhenDisabled) {
            // The plain background is cleared and the ripple removed, so only the tint list below
            // colors the button and pressing does not change it.
            button.setBackgroundColor(Color.TRANSPARENT)
            button.rippleColor = null

            theme.colorStateListWithOpacity(
                mapOf(
                    ViewState.Enabled to backgroundThemeColor,
                    ViewState.Disabled to backgroundThemeColor
                ),
                mapOf(
                    ViewState.Enabled to backgroundOpacity,
                    ViewState.Disabled to backgroundOpacity
                )
            )?.let {
                button.backgroundTintList = it
                // The same list also tints the wrapper itself, so its background matches the
                // button's in both states.
                this@ThemedImageButton.backgroundTintList = it
            }
        } else {
            // Example: with backgroundOpacity 1F, an enabled button shows backgroundThemeColor
            // fully opaque, while a disabled one shows Base9 at 0.3 opacity.
            theme.colorStateListWithOpacity(
                mapOf(
                    ViewState.Enabled to backgroundThemeColor,
                    ViewState.Disabled to ThemeColor.Base9
                ),
                mapOf(
                    ViewState.Enabled to backgroundOpacity,
                    ViewState.Disabled to 0.3F
                )
            )?.let(button::setBackgroundTintList)
        }
    }
}
