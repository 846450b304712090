/*
 * Every StateChangeListener.onStateChanged gets this as its first argument, so a listener can test
 * which events triggered the dispatch, fetch any state model by class, and schedule itself again
 * on the main thread.
 */
package ly.img.android.pesdk.backend.model.state.manager

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener

/**
 * What a call sees of one dispatch: the events it carries and the state models.
 */
interface StateReader {

    fun hasEvent(event: String): Boolean

    fun <T : StateObservable> getStateModel(modelClass: Class<T>): T

    /**
     * Runs call on target after delayMillis on the main thread; the same call of the same target
     * that is still waiting runs once, at the new time, and reads the events of both. An init call
     * schedules nothing.
     */
    fun callDelayed(delayMillis: Int, target: Any, call: StateChangeListener)
}
