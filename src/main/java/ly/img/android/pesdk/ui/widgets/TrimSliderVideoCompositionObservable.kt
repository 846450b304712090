/*
 * Looks up VideoCompositionSettings through the holder's state handler on every call. It returns
 * the model as a plain StateObservable, so callers needing its own members must cast it.
 */
package ly.img.android.pesdk.ui.widgets

import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings
import ly.img.android.pesdk.backend.model.state.manager.StateObservable
import ly.img.android.pesdk.backend.model.state.manager.StateHolder

/**
 * Resolves the [VideoCompositionSettings] from the state handler.
 */
class TrimSliderVideoCompositionObservable(private val stateHolder: StateHolder) : () -> StateObservable {
    override fun invoke(): StateObservable =
            stateHolder.stateHandler.getStateModel(VideoCompositionSettings::class.java)
}
