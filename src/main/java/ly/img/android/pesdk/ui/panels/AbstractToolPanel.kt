/*
 * A panel's life runs in two steps. preAttach binds it to a view, records a starting history state
 * if its level has none, and registers it for events. onDetached unregisters it and drops the
 * view, and isAttached tells which of the two ran last. Subclasses choose the settings and the
 * level that saveEndState records and that updateUndoRedo reads.
 */
package ly.img.android.pesdk.ui.panels

import android.content.Context
import android.view.View
import ly.img.android.pesdk.backend.model.state.HistoryState
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

/**
 * A tool panel of the editor. While it is attached to its view it is bound to the state handler,
 * which hands it the events of its table; its edits are saved at its history level.
 */
abstract class AbstractToolPanel(@JvmField val stateHandler: StateHandler) {

    private var view: View? = null

    /** The settings that an undo of this panel restores. */
    open fun getHistorySettings(): Array<Class<out Settings<*>>> = arrayOf()

    /** The history level that this panel's edits are saved at. */
    open val historyLevel: Int
        get() = 0

    open fun preAttach(context: Context?, view: View) {
        this.view = view
        // The state the panel opens on is the first of its level, so that the first edit can be undone.
        if (stateHandler[HistoryState::class].historyPositions[historyLevel] == null) saveEndState()
        // Registration comes after the starting save, so events reach the panel only once its
        // history level has a first state.
        stateHandler.registerListener(this)
    }

    open fun onDetached() {
        stateHandler.unregisterListener(this)
        view = null
    }

    /**
     * The delayed save calls check this before saving, so a save that fires after onDetached
     * writes no history.
     */
    fun isAttached(): Boolean = view != null

    /** Saves the current values of the history settings as the newest state of the history level. */
    fun saveEndState() {
        stateHandler[HistoryState::class].save(historyLevel, getHistorySettings())
    }

    /** Whether the undo and redo buttons are enabled. */
    @JvmField
    var undoEnabled = false

    @JvmField
    var redoEnabled = false

    /** Enables the undo and redo buttons from history at this panel's level. */
    protected fun updateUndoRedo(history: HistoryState) {
        undoEnabled = history.hasUndo(historyLevel)
        redoEnabled = history.hasRedo(historyLevel)
    }
}
