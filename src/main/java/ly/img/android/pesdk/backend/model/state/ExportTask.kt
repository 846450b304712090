package ly.img.android.pesdk.backend.model.state

import com.base.app.R

import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.operator.rox.Y
import ly.img.android.pesdk.backend.operator.rox.Z
import ly.img.android.pesdk.ui.activity.EditorActivity
import ly.img.android.pesdk.utils.I
import ly.img.android.pesdk.utils.ThreadUtils
import ly.img.android.pesdk.utils.w

/**
 * Runs a full export: reuses or builds a state handler, renders until done, then hands the result
 * on.
 */
class ExportTask(
  private val saveState: EditorSaveState,
  private val activity: EditorActivity,
  private val callback: N) : Runnable {
  override fun run() {

    // Setup the stateHandler
    val stateHandler = saveState.g() ?: StateHandler(activity, saveState.h() as SettingsList)

    // Load Settings
    val loadState = stateHandler[LoadState::class]
    loadState.w()

    val editorShowState = stateHandler[EditorShowState::class]
    editorShowState.p.set(0, 0, 1000, 1000)
    editorShowState.dispatchEvent("EditorShowState.CHANGE_SIZE", false)

    // Create the Renderer Object
    val operationRenderer = Z(stateHandler, true)
    // Type check for the render stack
    val operations = w.c(
        R.array.imgly_operator_export_stack,
        Y::class.java
    )
    operationRenderer.c(operations, true)

    // Trigger a export start event
    val progressState = stateHandler[ProgressState::class]
    // compareAndSet lets EXPORT_START fire at most once, since nothing here resets the flag.
    if (progressState.f.compareAndSet(false, true)) {
      progressState.dispatchEvent("ProgressState.EXPORT_START", false)
    }

    // loop util render is done
    I.b("Renderer", "start rendering")
    // Renders at least one frame, then repeats while saveState.f stays true.
    do {
      I.b("Renderer", "render frame")
      operationRenderer.render(false)

      I.b("Renderer", "after render frame")
    } while (saveState.f)
    I.b("Renderer", "render done")

    // read loadSettings to get the source Uri
    val loadSettings = stateHandler[LoadSettings::class]
    val uri = loadSettings.getSource()
    val callbackHandler = saveState.g
    // The callback runs through ThreadUtils.runOnMainThread, not on this thread, and receives the source uri.
    ThreadUtils.runOnMainThread(O(callback, stateHandler, uri, callbackHandler))
  }
}
