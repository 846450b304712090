/*
 * Looks up the LoadSettings model from the given StateObservable anew on each invocation.
 */
package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.state.manager.StateObservable

class LoadSettingsResolver(private val observable: StateObservable) : (() -> LoadSettings) {
  override operator fun invoke(): LoadSettings = observable.getStateModel(LoadSettings::class.java)
}
