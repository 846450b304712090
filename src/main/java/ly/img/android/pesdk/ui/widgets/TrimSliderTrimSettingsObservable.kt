/*
 * Each call fetches the TrimSettings model from the holder's state handler and returns it typed as
 * a StateObservable. Nothing is stored here.
 */
package ly.img.android.pesdk.ui.widgets

import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.manager.StateObservable
import ly.img.android.pesdk.backend.model.state.manager.StateHolder

/**
 * Resolves the [TrimSettings] from the state handler.
 */
class TrimSliderTrimSettingsObservable(private val stateHolder: StateHolder) : () -> StateObservable {
    override fun invoke(): StateObservable =
            stateHolder.stateHandler.getStateModel(TrimSettings::class.java)
}
