package ly.img.android.pesdk.backend.model.state.layer

import ly.img.android.pesdk.backend.model.state.manager.StateObservable

/**
 * A sticker layer: whether its background can be and was removed, and its colours.
 */
class ImageStickerLayerSettings : StateObservable() {
    @JvmField
    var bgRemovalSupported = false

    @JvmField
    var backgroundRemoved = false

    @JvmField
    var colorizeColor = 0

    @JvmField
    var solidColor = 0
}
