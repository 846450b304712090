package ly.img.android.pesdk.backend.model.state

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

    class StateCache {
        @JvmField
        val entries = LinkedHashMap<Any, Any>()
    }
}
