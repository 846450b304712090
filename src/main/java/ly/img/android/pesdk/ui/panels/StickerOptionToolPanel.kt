/*
 * Sticker option panel. The fields selectedLayer, options, bgRemovalActive and shownColor hold
 * what the UI shows, and the update methods recompute them from LayerListSettings. Event calls
 * such as K, StickerPanelColorTask and StickerPanelSaveCall invoke those methods.
 * onSelectedLayerChanged runs the full chain in order: it reads the layer again, and the options,
 * the background flag and the colour then follow from that layer.
 */
package ly.img.android.pesdk.ui.panels

import android.content.Context
import android.view.View
import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

/**
 * The options of the selected sticker layer: its colour and, where the sticker allows it, the
 * background removal; with undo and redo of layer edits.
 */
open class StickerOptionToolPanel(stateHandler: StateHandler) : AbstractToolPanel(stateHandler) {

    private val layerListSettings: LayerListSettings = stateHandler[LayerListSettings::class]

    /** The selected sticker layer, null while another layer or none is selected. */
    @JvmField
    var selectedLayer: ImageStickerLayerSettings? = null

    /** The ids of the options shown, null while the panel is not attached. */
    @JvmField
    var options: ArrayList<String>? = null

    /** Whether the background removal option shows as on. */
    @JvmField
    var bgRemovalActive = false

    /** The colour the colour option shows. */
    @JvmField
    var shownColor = 0

    override fun getHistorySettings(): Array<Class<out Settings<*>>> = arrayOf(LayerListSettings::class.java)

    override val historyLevel: Int
        get() = -2

    /**
     * Creates the empty options list and reads the layer before super.preAttach, so both exist by
     * the time the panel is registered; the list stays empty until updateOptions fills it.
     */
    override fun preAttach(context: Context?, view: View) {
        options = ArrayList()
        refresh()
        super.preAttach(context, view)
    }

    /**
     * From here on, updateOptions returns at once, and updateBgRemovalActive and updateShownColor
     * fall back to false and 0.
     */
    override fun onDetached() {
        super.onDetached()
        options = null
        selectedLayer = null
    }

    /** Takes the selected layer again. */
    fun refresh() {
        selectedLayer = layerListSettings.selectedLayer as? ImageStickerLayerSettings
    }

    /** Lists the options the selected layer has. */
    fun updateOptions() {
        // The list is cleared before the layer check, so while a non-sticker layer is selected it
        // ends up empty instead of keeping the previous layer's options.
        val options = this.options ?: return
        options.clear()
        val layer = selectedLayer ?: return
        options.add(OPTION_COLOR)
        if (layer.bgRemovalSupported) options.add(OPTION_BG_REMOVAL)
    }

    fun updateHistoryButtons(history: HistoryState) = updateUndoRedo(history)

    /** Background removal became possible or impossible. */
    fun updateBgRemovalOption() = updateOptions()

    /** The background was removed or restored. */
    fun updateBgRemovalActive() {
        // With no sticker layer, null is not equal to true, so the flag is false.
        bgRemovalActive = selectedLayer?.backgroundRemoved == true
    }

    /** Another layer was selected or the list changed. */
    fun onSelectedLayerChanged() {
        refresh()
        updateOptions()
        updateBgRemovalActive()
        updateShownColor()
    }

    /** The sprite colour changed: a solid colour, else the colourise colour, shows. */
    fun updateShownColor() {
        // A solidColor of 0 counts as unset. For example, solidColor 0 with colorizeColor
        // 0xFF00FF00 shows 0xFF00FF00, and with no sticker layer the result is 0.
        shownColor = selectedLayer?.let { if (it.solidColor != 0) it.solidColor else it.colorizeColor } ?: 0
    }

    companion object {
        const val OPTION_COLOR = "imgly_option_sticker_color"
        const val OPTION_BG_REMOVAL = "imgly_option_sticker_bg_removal"
    }
}
