/*
 * Gives a component access to the StateHandler it reads its state models from.
 */
package ly.img.android.pesdk.backend.model.state.manager

/**
 * A part of the editor that reads its state models from a StateHandler.
 */
interface StateHolder {
    val stateHandler: StateHandler
}
