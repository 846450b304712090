/*
 * Text option panel. onSelectedLayerChanged reads the selected layer from LayerListSettings again
 * and then the shown text, while updateConfig reads only the text of the layer it already holds.
 * TextSaveCall saves edits as LayerListSettings at history level -2, and TextSyncCall drives the
 * layer refresh.
 */
package ly.img.android.pesdk.ui.panels

import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.state.UiStateMenu

/**
 * The options of the selected text layer, with undo and redo of layer edits.
 */
open class TextOptionToolPanel(stateHandler: StateHandler) : AbstractToolPanel(stateHandler) {

    private val layerListSettings: LayerListSettings = stateHandler[LayerListSettings::class]

    /**
     * Fetched once at construction and handed out through getUiStateMenu.
     */
    private val menu: UiStateMenu = stateHandler[UiStateMenu::class]

    /** The selected text layer, null while another layer or none is selected. */
    @JvmField
    var selectedLayer: TextLayerSettings? = null

    /** The text the panel shows, null without a text layer. */
    @JvmField
    var shownText: String? = null

    override fun getHistorySettings(): Array<Class<out Settings<*>>> = arrayOf(LayerListSettings::class.java)

    override val historyLevel: Int
        get() = -2

    fun getUiStateMenu(): UiStateMenu = menu

    fun updateHistoryButtons(history: HistoryState) = updateUndoRedo(history)

    /** Another layer was selected or the list changed. */
    fun onSelectedLayerChanged() {
        // A layer of another type casts to null, so shownText becomes null too.
        selectedLayer = layerListSettings.selectedLayer as? TextLayerSettings
        updateConfig()
    }

    /** The layer's text or style changed. */
    fun updateConfig() {
        shownText = selectedLayer?.text
    }
}
