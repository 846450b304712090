/*
 * Sticker UI settings built from an optional Parcel; the no-argument constructor generated by
 * JvmOverloads passes null to the base settings class. Its one declared value is the colour list,
 * which starts as an empty DataSourceArrayList with RevertStrategy.NONE and is tagged with
 * UiConfigSticker.COLOR_LIST. Readers fetch it by calling getValue with this config and the
 * property reference at index 3 of delegatedProperties, as StickerColorOptionToolPanel does.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.item.ColorItem
import ly.img.android.pesdk.utils.DataSourceArrayList

/**
 * How the sticker tool looks: the colours its colour panels offer.
 */
class UiConfigSticker @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {

    @JvmField
    val stickerColorList = ImglySettings.Value(DataSourceArrayList<ColorItem>(), DataSourceArrayList::class.java, RevertStrategy.NONE, false,
        arrayOf("UiConfigSticker.COLOR_LIST"), null, null, null, null, null)

    companion object {
        /**
         * Index 3 is the colour list; 0 to 2 belong to sticker settings that nothing here reads.
         */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(
            PropertyReference1Impl(UiConfigSticker::class.java, "setting0", "getSetting0()Ljava/lang/Object;", 0),
            PropertyReference1Impl(UiConfigSticker::class.java, "setting1", "getSetting1()Ljava/lang/Object;", 0),
            PropertyReference1Impl(UiConfigSticker::class.java, "setting2", "getSetting2()Ljava/lang/Object;", 0),
            PropertyReference1Impl(UiConfigSticker::class.java, "stickerColorList",
                "getStickerColorList()Lly/img/android/pesdk/utils/DataSourceArrayList;", 0)
        )
    }
}
