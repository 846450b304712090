package ly.img.android.pesdk.ui.panels

import android.content.Context
import android.view.View

import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.panels.item.g
import ly.img.android.pesdk.utils.DataSourceArrayList

/**
 * D keeps the image sticker layer captured at attach time, and the sticker config that supplies
 * its color list.
 */
abstract class D(stateHandler: StateHandler) : ColorOptionToolPanel(stateHandler) {

    /**
     * The image sticker layer that was selected when the panel got attached.
     */
    @JvmField
    var c: ImageStickerLayerSettings? = null

    @JvmField
    val a: LayerListSettings = stateHandler[LayerListSettings::class]

    /**
     * Get the current [UiConfigSticker]
     */
    @JvmField
    val b: UiConfigSticker = stateHandler[UiConfigSticker::class]

    /**
     * Cast on every access, which throws ClassCastException if the result is not a
     * DataSourceArrayList.
     */
    final override val colorList: ArrayList<g>
        get() = b.u.getValue(b, UiConfigSticker.delegatedProperties[3]) as DataSourceArrayList<g>

    final override fun getHistorySettings(): Array<Class<out Settings<*>>> = arrayOf(LayerListSettings::class.java)

    final override val historyLevel: Int
        get() = -2

    final override fun onDetached() {
        super.onDetached()
        // Cleared so the previous layer is not held between attachments; preAttach sets it again.
        c = null
    }

    final override fun preAttach(context: Context?, view: View) {
        super.preAttach(context, view)
        // The safe cast leaves c null when a.selectedLayer is not an ImageStickerLayerSettings, so users of c
        // must handle null.
        c = a.selectedLayer as? ImageStickerLayerSettings
    }
}
