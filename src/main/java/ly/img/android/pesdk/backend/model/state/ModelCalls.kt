/*
 * Delivers an export's StateHandler and source Uri to an ExportCallback, either at once or through
 * a Handler.
 */
package ly.img.android.pesdk.backend.model.state

import android.net.Uri
import android.os.Handler
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.utils.ThreadUtils

/**
 * Receives the result of an export: the StateHandler it ran with and the source's Uri.
 */
fun interface ExportCallback {
    fun onExportDone(stateHandler: StateHandler, sourceUri: Uri?)
}

/**
 * Hands an export's result to its callback, on the given handler if there is one.
 */
class ExportResultTask(
    private val callback: ExportCallback,
    private val stateHandler: StateHandler,
    private val sourceUri: Uri?,
    private val handler: Handler?
) : ThreadUtils.MainThreadTask() {
    override fun run() {
        // With no handler, the callback runs synchronously on whatever thread runs this task.
        if (handler == null) {
            callback.onExportDone(stateHandler, sourceUri)
        } else {
            // Posting returns at once; the callback runs later on the handler's thread, with the
            // values captured at construction.
            handler.post { callback.onExportDone(stateHandler, sourceUri) }
        }
    }
}
