/*
 * Each call asks the holder's state handler for the LoadState model anew. This object keeps only
 * the holder, never the model.
 */
package ly.img.android.pesdk.ui.widgets

import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.manager.StateObservable
import ly.img.android.pesdk.backend.model.state.manager.StateHolder

/**
 * Resolves the [LoadState] from the state handler.
 */
class TrimSliderLoadStateObservable(private val stateHolder: StateHolder) : () -> StateObservable {
    override fun invoke(): StateObservable =
            stateHolder.stateHandler.getStateModel(LoadState::class.java)
}
