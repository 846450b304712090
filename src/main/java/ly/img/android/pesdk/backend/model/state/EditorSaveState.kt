/*
 * An observable that carries export state in public fields: a volatile running flag, the handler
 * for the result, and an optional settings list. Changing these fields dispatches no event.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Handler
import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.backend.model.state.manager.StateObservable

class EditorSaveState : StateObservable() {
    /** Whether an export is running; the renderer clears it when the export is done. */
    @JvmField
    @Volatile
    var exportRunning = false

    /** The handler the export's result is delivered on; null delivers it on the main thread. */
    @JvmField
    var callbackHandler: Handler? = null

    /** The settings an export runs with when this state belongs to no StateHandler. */
    @JvmField
    var settingsList: SettingsList? = null

    fun getSettingsList(): SettingsList? = settingsList
}
