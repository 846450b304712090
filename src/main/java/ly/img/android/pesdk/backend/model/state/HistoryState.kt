/*
 * Undo history per level. save writes the chosen settings models to byte arrays through Parcel,
 * drops states above the current position, and appends the new state. undo and redo move the
 * position by one and read the stored bytes back into the live models. The levelLists lock guards
 * levelLists and historyPositions, and events are dispatched after that lock is released.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.model.state.manager.Settings
import ly.img.android.pesdk.backend.model.state.manager.StateObservable

/**
 * The undo history: per level a list of saved states and the current position in it.
 */
class HistoryState : StateObservable() {
    @JvmField
    val historyLists = arrayListOf(ArrayList<Any>())

    @JvmField
    val historyPositions = HashMap<Int, Int>()

    @JvmField
    val stateCache = StateCache()

    /** The saved states of the other levels (a tool's own history, such as -2 for layer edits). */
    private val levelLists = HashMap<Int, ArrayList<Map<Class<out Settings<*>>, ByteArray>>>()

    class StateCache {
        @JvmField
        val entries = LinkedHashMap<Any, Any>()
    }

    /**
     * Saves the values of settings as the newest state of level; states undone before are dropped.
     */
    fun save(level: Int, settings: Array<Class<out Settings<*>>>) {
        synchronized(levelLists) {
            val states = levelLists.getOrPut(level) { ArrayList() }
            // A level with no position counts as −1, so its first saved state lands at index 0.
            val position = historyPositions[level] ?: -1
            // Example: four states at position 1, after two undos. States 3 and 2 are removed, the
            // new state becomes index 2, and position moves to 2.
            while (states.size > position + 1) states.removeAt(states.size - 1)
            states.add(settings.associateWith { type ->
                val parcel = Parcel.obtain()
                getStateModel(type).writeToParcel(parcel, 0)
                // marshall copies the parcel's bytes into an array, so the parcel can be recycled
                // straight away.
                parcel.marshall().also { parcel.recycle() }
            })
            historyPositions[level] = states.size - 1
        }
        dispatchEvent("HistoryState.HISTORY_CREATED", false)
    }

    /**
     * A position of 0, or no entry for the level, means there is nothing to undo.
     */
    fun hasUndo(level: Int): Boolean = synchronized(levelLists) { (historyPositions[level] ?: 0) > 0 }

    /**
     * Example: three states at position 1 gives 1 < 2, so a redo exists. With no list the size
     * counts as 0, giving 0 < −1, which is false.
     */
    fun hasRedo(level: Int): Boolean = synchronized(levelLists) {
        (historyPositions[level] ?: 0) < (levelLists[level]?.size ?: 0) - 1
    }

    fun undo(level: Int) {
        if (hasUndo(level)) {
            restore(level, -1)
            dispatchEvent("HistoryState.UNDO", false)
        }
    }

    fun redo(level: Int) {
        if (hasRedo(level)) {
            restore(level, 1)
            dispatchEvent("HistoryState.REDO", false)
        }
    }

    private fun restore(level: Int, step: Int) = synchronized(levelLists) {
        // getValue throws for a level that was never saved; undo and redo reach this only after
        // hasUndo or hasRedo returned true.
        val position = historyPositions.getValue(level) + step
        historyPositions[level] = position
        // Only models that are ImglySettings take their bytes back; any other model type is
        // skipped.
        levelLists.getValue(level)[position].forEach { (type, bytes) ->
            val parcel = Parcel.obtain()
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the read position at the end of the data, so it is reset to 0
            // before readValues reads from the start.
            parcel.setDataPosition(0)
            (getStateModel(type) as? ImglySettings)?.readValues(parcel)
            parcel.recycle()
        }
    }
}
