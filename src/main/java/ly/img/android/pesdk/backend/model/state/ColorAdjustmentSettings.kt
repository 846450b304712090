/*
 * Holds twelve Float image adjustments as delegated values, each created with ImglySettings.Value.
 * The string array of each value pairs that value's own name constant with PREVIEW_DIRTY, so every
 * adjustment carries that shared name along with its own. One constructor takes no arguments and
 * the other takes a Parcel, which CREATOR uses to rebuild a parcelled instance. x passes
 * Feature.ADJUSTMENTS to k and returns its answer.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.Feature
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

/**
 * Image Color adjustment Settings
 */
class ColorAdjustmentSettings : ImglySettings {
    /**
     * Gamma starts at 1f, while the other eleven adjustments start at 0f, so an untouched instance
     * keeps gamma at 1f rather than 0f.
     */
    var gamma by ImglySettings.Value(1f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(GAMMA, PREVIEW_DIRTY), null, null, null, null, null)

    var blacks by ImglySettings.Value(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(BLACKS, PREVIEW_DIRTY), null, null, null, null, null)

    var whites by ImglySettings.Value(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(WHITES, PREVIEW_DIRTY), null, null, null, null, null)

    var shadow by ImglySettings.Value(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(SHADOW, PREVIEW_DIRTY), null, null, null, null, null)

    var clarity by ImglySettings.Value(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(CLARITY, PREVIEW_DIRTY), null, null, null, null, null)

    var exposure by ImglySettings.Value(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(EXPOSURE, PREVIEW_DIRTY), null, null, null, null, null)

    var contrast by ImglySettings.Value(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(CONTRAST, PREVIEW_DIRTY), null, null, null, null, null)

    var highlight by ImglySettings.Value(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(HIGHLIGHT, PREVIEW_DIRTY), null, null, null, null, null)

    var sharpness by ImglySettings.Value(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(SHARPNESS, PREVIEW_DIRTY), null, null, null, null, null)

    var saturation by ImglySettings.Value(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(SATURATION, PREVIEW_DIRTY), null, null, null, null, null)

    var brightness by ImglySettings.Value(0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(BRIGHTNESS, PREVIEW_DIRTY), null, null, null, null, null)

    /**
     * Written out over several lines, but it takes the same ten arguments as the values above.
     */
    var temperature by ImglySettings.Value(
        0f,
        Float::class.javaObjectType,
        RevertStrategy.PRIMITIVE,
        true,
        arrayOf(TEMPERATURE, PREVIEW_DIRTY),
        null,
        null,
        null,
        null,
        null
    )

    /**
     * The answer depends only on what k gives for Feature.ADJUSTMENTS, not on any adjustment value
     * held here.
     */
    override fun x(): Boolean {
        return k(Feature.ADJUSTMENTS)
    }

    /**
     * Without a Parcel, each property starts from the initial value given to its delegate.
     */
    constructor()

    /**
     * CREATOR uses this constructor to restore an instance from a Parcel.
     */
    constructor(parcel: Parcel) : super(parcel)

    companion object {

        // Each name is the class name, a dot and the property in capitals, for example
        // "ColorAdjustmentSettings.GAMMA", which keeps them apart from other classes' names such
        // as CropMaskSettings.RADIUS.
        const val GAMMA = "ColorAdjustmentSettings.GAMMA"
        const val BLACKS = "ColorAdjustmentSettings.BLACKS"
        const val WHITES = "ColorAdjustmentSettings.WHITES"
        const val SHADOW = "ColorAdjustmentSettings.SHADOW"
        const val CLARITY = "ColorAdjustmentSettings.CLARITY"
        const val EXPOSURE = "ColorAdjustmentSettings.EXPOSURE"
        const val CONTRAST = "ColorAdjustmentSettings.CONTRAST"
        const val HIGHLIGHT = "ColorAdjustmentSettings.HIGHLIGHT"
        const val SHARPNESS = "ColorAdjustmentSettings.SHARPNESS"
        const val SATURATION = "ColorAdjustmentSettings.SATURATION"
        const val BRIGHTNESS = "ColorAdjustmentSettings.BRIGHTNESS"
        const val TEMPERATURE = "ColorAdjustmentSettings.TEMPERATURE"

        // All twelve values list this name, so code keyed on it relates to a change in any
        // adjustment, not to one in particular.
        const val PREVIEW_DIRTY = "ColorAdjustmentSettings.PREVIEW_DIRTY"

        // @JvmField exposes CREATOR as a static field, as Android requires of Parcelable classes.
        @JvmField
        val CREATOR: Parcelable.Creator<ColorAdjustmentSettings> =
            object : Parcelable.Creator<ColorAdjustmentSettings> {
                override fun newArray(size: Int): Array<ColorAdjustmentSettings?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(source: Parcel): ColorAdjustmentSettings {
                    return ColorAdjustmentSettings(source)
                }
            }
    }


}
