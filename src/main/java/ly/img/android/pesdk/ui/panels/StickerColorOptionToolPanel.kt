/*
 * Sticker colour panel. At construction it fetches the layer list and the sticker UI config once
 * from the StateHandler, and it reads its colours from the config's settings value. On attach it
 * runs the base attach first and then captures the selected layer if that layer is an image
 * sticker. On detach it drops the captured layer after unregistering. Undo steps cover the whole
 * LayerListSettings.
 */
package ly.img.android.pesdk.ui.panels

import android.content.Context
import android.view.View

import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.panels.item.ColorItem
import ly.img.android.pesdk.utils.DataSourceArrayList

/**
 * This panel keeps the image sticker layer captured at attach time, and the sticker config that supplies
 * its color list.
 */
abstract class StickerColorOptionToolPanel(stateHandler: StateHandler) : ColorOptionToolPanel(stateHandler) {

    /**
     * The image sticker layer that was selected when the panel got attached.
     */
    @JvmField
    var currentStickerLayerSettings: ImageStickerLayerSettings? = null

    @JvmField
    val layerListSettings: LayerListSettings = stateHandler[LayerListSettings::class]

    /**
     * Get the current [UiConfigSticker]
     */
    @JvmField
    val stickerConfig: UiConfigSticker = stateHandler[UiConfigSticker::class]

    /**
     * Cast on every access, which throws ClassCastException if the result is not a
     * DataSourceArrayList.
     */
    final override val colorList: ArrayList<ColorItem>
        get() = stickerConfig.stickerColorList.getValue(stickerConfig, UiConfigSticker.delegatedProperties[3]) as DataSourceArrayList<ColorItem>

    /**
     * Shares history level -2 and LayerListSettings with the sticker, text and text-design option
     * panels, so saves from any of them go to the same history level.
     */
    final override fun getHistorySettings(): Array<Class<out Settings<*>>> = arrayOf(LayerListSettings::class.java)

    final override val historyLevel: Int
        get() = -2

    final override fun onDetached() {
        super.onDetached()
        // Cleared so the previous layer is not held between attachments; preAttach sets it again.
        currentStickerLayerSettings = null
    }

    /**
     * super runs first, so the view is set, the starting history state is saved and the panel is
     * registered before the layer is captured.
     */
    final override fun preAttach(context: Context?, view: View) {
        super.preAttach(context, view)
        // The safe cast leaves the field null when layerListSettings.selectedLayer is not an ImageStickerLayerSettings, so its users
        // must handle null.
        currentStickerLayerSettings = layerListSettings.selectedLayer as? ImageStickerLayerSettings
    }
}
