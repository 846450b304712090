package ly.img.android.pesdk.backend.model.state

import com.base.app.R

import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.operator.rox.RoxOperation
import ly.img.android.pesdk.backend.operator.rox.RoxOperator
import ly.img.android.pesdk.ui.activity.EditorActivity
import ly.img.android.pesdk.utils.DebugLog
import ly.img.android.pesdk.utils.ThreadUtils
import ly.img.android.pesdk.utils.OperationStacks

/**
 * Runs a full export: reuses or builds a state handler, renders until done, then hands the result
 * on.
 */
class ExportTask(
  private val saveState: EditorSaveState,
  private val activity: EditorActivity,
  private val callback: ExportCallback) : Runnable {
  override fun run() {

    // Setup the stateHandler
    val stateHandler = saveState.getStateHandler() ?: StateHandler(activity, saveState.getSettingsList() as SettingsList)

    // Load Settings
    stateHandler[LoadState::class].loadSourceInfo()

    val editorShowState = stateHandler[EditorShowState::class]
    editorShowState.stageRect.set(0, 0, 1000, 1000)
    editorShowState.dispatchEvent("EditorShowState.CHANGE_SIZE", false)

    // Create the Renderer Object
    val operationRenderer = RoxOperator(stateHandler, true)
    // Type check for the render stack
    val operations = OperationStacks.fromResource(
        R.array.imgly_operator_export_stack,
        RoxOperation::class.java
    )
    operationRenderer.setOperationStack(operations, true)

    // Trigger a export start event
    val progressState = stateHandler[ProgressState::class]
    // compareAndSet lets EXPORT_START fire at most once, since nothing here resets the flag.
    if (progressState.exportStarted.compareAndSet(false, true)) {
      progressState.dispatchEvent("ProgressState.EXPORT_START", false)
    }

    // loop util render is done
    DebugLog.d("Renderer", "start rendering")
    // Renders at least one frame, then repeats while saveState.exportRunning stays true.
    do {
      DebugLog.d("Renderer", "render frame")
      operationRenderer.render(false)

      DebugLog.d("Renderer", "after render frame")
    } while (saveState.exportRunning)
    DebugLog.d("Renderer", "render done")

    // read loadSettings to get the source Uri
    val uri = stateHandler[LoadSettings::class].getSource()
    // The callback runs through ThreadUtils.runOnMainThread, not on this thread, and receives the source uri.
    ThreadUtils.runOnMainThread(ExportResultTask(callback, stateHandler, uri, saveState.callbackHandler))
  }
}
