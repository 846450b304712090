/*
 * Text-design option panel. refreshPanel reads the selected layer from LayerListSettings again and
 * then reads shownConfig from it, while updateConfig only reads the config of the layer it already
 * holds. TextDesignSyncCall triggers refreshPanel, and TextDesignSaveCall saves LayerListSettings
 * at history level -2 while the panel is attached.
 */
package ly.img.android.pesdk.ui.panels

import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.state.UiStateMenu

/**
 * The options of the selected text-design layer, with undo and redo of layer edits.
 */
open class TextDesignOptionToolPanel(stateHandler: StateHandler) : AbstractToolPanel(stateHandler) {

    private val layerListSettings: LayerListSettings = stateHandler[LayerListSettings::class]

    /**
     * Fetched once at construction and public, so event calls can reach the menu state through the
     * panel.
     */
    @JvmField
    val uiStateMenu: UiStateMenu = stateHandler[UiStateMenu::class]

    /** The selected text-design layer, null while another layer or none is selected. */
    @JvmField
    var selectedLayer: TextDesignLayerSettings? = null

    /** The layout the panel shows, null without a text-design layer. */
    @JvmField
    var shownConfig: String? = null

    override fun getHistorySettings(): Array<Class<out Settings<*>>> = arrayOf(LayerListSettings::class.java)

    override val historyLevel: Int
        get() = -2

    /**
     * Sets the base undo and redo flags from the given history at this panel's level, -2.
     */
    fun updateHistoryButtons(history: HistoryState) = updateUndoRedo(history)

    /** Another layer was selected or the list changed. */
    fun refreshPanel() {
        selectedLayer = layerListSettings.selectedLayer as? TextDesignLayerSettings
        updateConfig()
    }

    /** The layer's layout or colour changed. */
    fun updateConfig() {
        shownConfig = selectedLayer?.config
    }
}
