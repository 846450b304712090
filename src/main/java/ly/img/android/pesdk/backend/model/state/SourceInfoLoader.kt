package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.utils.ThreadUtils

/**
 * Runs on a named ThreadUtils worker; the SOURCE_INFO call comes only after loadSourceInfo() returns.
 */
class SourceInfoLoader(name: String, private val state: LoadState) : ThreadUtils.WorkerThreadTask(name) {

  override fun run() {
    state.loadSourceInfo()
    state.dispatchEvent("LoadState.SOURCE_INFO", false)
  }
}
