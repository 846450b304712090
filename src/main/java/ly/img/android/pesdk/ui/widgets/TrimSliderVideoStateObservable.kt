/*
 * Fetches VideoState from the holder's state handler at each invoke, typed as StateObservable. The
 * object keeps only the holder, no model.
 */
package ly.img.android.pesdk.ui.widgets

import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.model.state.manager.StateObservable
import ly.img.android.pesdk.backend.model.state.manager.StateHolder

/**
 * Resolves the [VideoState] from the state handler.
 */
class TrimSliderVideoStateObservable(private val stateHolder: StateHolder) : () -> StateObservable {
    override fun invoke(): StateObservable =
            stateHolder.stateHandler.getStateModel(VideoState::class.java)
}
