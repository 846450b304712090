/*
 * Text colour panel. At construction it fetches the text UI config, the text UI state and the
 * layer list once from the StateHandler. On attach it captures the selected layer if that layer is
 * a text layer. Like the other layer panels, it saves LayerListSettings at history level -2.
 */
package ly.img.android.pesdk.ui.panels

import android.content.Context
import android.view.View

import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.state.UiConfigText
import ly.img.android.pesdk.ui.model.state.UiStateText

/**
 * Subclasses supply colorList and read the layer being coloured through currentTextLayerSettings.
 */
abstract class TextColorOptionToolPanel(stateHandler: StateHandler) : ColorOptionToolPanel(stateHandler) {


    /**
     * Get the current [UiConfigText]
     */
    val textConfig: UiConfigText = stateHandler[UiConfigText::class]

    /**
     * Get the current [UiStateText]
     */
    val uiStateText: UiStateText = stateHandler[UiStateText::class]

    private val layerListSettings: LayerListSettings = stateHandler[LayerListSettings::class]

    /**
     * Only this class writes it. It is set in preAttach and null after onDetached.
     */
    var currentTextLayerSettings: TextLayerSettings? = null
        private set

    /**
     * Undo restores the whole LayerListSettings, so one step covers every layer and not only the
     * text layer being coloured.
     */
    override fun getHistorySettings(): Array<Class<out Settings<*>>> = arrayOf(LayerListSettings::class.java)

    override val historyLevel: Int
        get() = -2

    override fun onDetached() {
        super.onDetached()
        // Cleared so a stale text layer is not held after detaching.
        currentTextLayerSettings = null
    }

    override fun preAttach(context: Context?, view: View) {
        // super runs first, so the view is set, the starting history state is saved and events are
        // registered before the layer is read.
        super.preAttach(context, view)
        // The safe cast yields null when the layer is not a TextLayerSettings, so callers must
        // check for null.
        currentTextLayerSettings = layerListSettings.selectedLayer as? TextLayerSettings
    }
}
