/*
 * Holds a sticker layer's background-removal flag and two colours as Value delegates, plus a plain
 * flag for whether removal is supported.
 */
package ly.img.android.pesdk.backend.model.state.layer

import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

/**
 * A sticker layer: whether its background can be and was removed, and its colours.
 */
class ImageStickerLayerSettings : ImglySettings() {
    /**
     * A plain field, not a Value, so ImglySettings neither parcels it nor raises an event when it
     * changes.
     */
    @JvmField
    var bgRemovalSupported = false

    /**
     * Kotlin keeps a delegated property's Value in a hidden field, so ImglySettings' reflection
     * finds and parcels it like a Value field.
     */
    var backgroundRemoved by ImglySettings.Value(false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("ImageStickerLayerSettings.REMOVE_BACKGROUND"), null, null, null, null, null)

    var colorizeColor by ImglySettings.Value(0, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("ImageStickerLayerSettings.SpriteLayer.COLORIZE_COLOR"), null, null, null, null, null)

    var solidColor by ImglySettings.Value(0, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("ImageStickerLayerSettings.SpriteLayer.SOLID_COLOR"), null, null, null, null, null)
}
