/*
 * Base of state models: event dispatch and model lookup both go through the StateHandler in the
 * internal field, which only code in the same module can set when it binds the model.
 */
package ly.img.android.pesdk.backend.model.state.manager

/**
 * A state model: it raises its events through the StateHandler it belongs to.
 */
abstract class StateObservable {

    internal var stateHandler: StateHandler? = null

    /**
     * The StateHandler this model belongs to, null before it is bound.
     */
    fun getStateHandler(): StateHandler? = stateHandler

    /**
     * Dispatches event to the bound targets; before a StateHandler is bound nobody listens. The
     * flag is given by the callers and not used here.
     */
    open fun dispatchEvent(event: String, flag: Boolean) {
        stateHandler?.dispatchEvent(event)
    }

    /**
     * The !! throws NullPointerException while no handler is bound, whereas dispatchEvent then
     * does nothing.
     */
    fun <T : StateObservable> getStateModel(modelClass: Class<T>): T = stateHandler!!.getStateModel(modelClass)
}
