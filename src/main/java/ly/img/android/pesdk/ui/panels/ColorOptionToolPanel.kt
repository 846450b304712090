/*
 * Base of the colour panels: a subclass supplies colorList, and attachment, history saving and
 * undo flags come from AbstractToolPanel.
 */
package ly.img.android.pesdk.ui.panels

import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.panels.item.ColorItem

/**
 * A panel that lets the user pick a colour of the selected layer from a list.
 */
abstract class ColorOptionToolPanel(stateHandler: StateHandler) : AbstractToolPanel(stateHandler) {
    abstract val colorList: ArrayList<ColorItem>
}
