/*
 * Base for the settings of one layer. Subclasses build the GlLayer that draws them and implement
 * four further abstract members. The parcel, which may be null, is passed on to ImglySettings.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

/**
 * Settings of one layer: the layer it draws with and how it is listed.
 */
abstract class AbsLayerSettings(parcel: Parcel?) : ImglySettings(parcel) {

    abstract fun createLayer(): ly.img.android.pesdk.backend.layer.base.GlLayer

    abstract fun H(): String?

    abstract fun I(): Float

    abstract fun L(): Boolean

    abstract fun M(): Int
}
