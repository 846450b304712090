/*
 * The contract a target class's registry meets: three maps from event name to listener, one for
 * each thread a call runs on, and one init call. Each listener gets the target typed as Any and
 * must cast it itself.
 */
package ly.img.android.pesdk.backend.model

import ly.img.android.pesdk.backend.model.state.manager.StateReader

/**
 * The state event calls of one target class: event name to call, per thread, plus the call that
 * runs once when a target is bound.
 */
interface EventCallRegistry {

    fun getSynchronyCalls(): Map<String, StateChangeListener>

    fun getMainThreadCalls(): Map<String, StateChangeListener>

    fun getWorkerThreadCalls(): Map<String, StateChangeListener>

    fun getInitCall(): StateChangeListener

    /**
     * One reaction of a bound target; isInitCall is true only for the init call at bind time.
     */
    interface StateChangeListener {
        fun onStateChanged(stateReader: StateReader, target: Any, isInitCall: Boolean)
    }
}
