package ly.img.android.pesdk.backend.model.state.manager

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener

/**
 * What a call sees of one dispatch: the events it carries and the state models.
 */
interface StateReader {

    fun hasEvent(event: String): Boolean

    fun <T : StateObservable> getStateModel(modelClass: Class<T>): T

    /**
     * Runs call on target after delayMillis on the main thread; a call of the same target that is
     * still waiting is replaced, and the new one also reads its events.
     */
    fun callDelayed(delayMillis: Int, target: Any, call: StateChangeListener)
}
