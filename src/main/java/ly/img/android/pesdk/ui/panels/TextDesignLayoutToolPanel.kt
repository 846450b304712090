/*
 * Keeps its own copy of the given layout ids, so later changes to the caller's list leave items
 * unchanged; setSelection marks the id equal to the config of the selected text-design layer.
 */
package ly.img.android.pesdk.ui.panels

import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.layer.TextDesignLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

/**
 * The layouts a text-design layer can be set in; the one of the selected layer is marked.
 */
open class TextDesignLayoutToolPanel(stateHandler: StateHandler, layouts: List<String>) : AbstractToolPanel(stateHandler) {

    private val layerListSettings: LayerListSettings = stateHandler[LayerListSettings::class]

    /** The layout ids, in list order. */
    @JvmField
    val items: List<String> = ArrayList(layouts)

    /** The marked layout, null when none matches. */
    @JvmField
    var selected: String? = null

    /** Marks the layout of the selected layer. */
    fun setSelection() {
        // With no layer selected, or a layer of another type, config is null; no id in items
        // equals null, so nothing is marked.
        val config = (layerListSettings.selectedLayer as? TextDesignLayerSettings)?.config
        selected = items.firstOrNull { it == config }
    }
}
