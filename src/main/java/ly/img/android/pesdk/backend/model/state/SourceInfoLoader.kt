package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.utils.ThreadUtils

/**
 * Runs on a named ThreadUtils worker; the SOURCE_INFO call comes only after w() returns.
 */
class SourceInfoLoader(name: String, private val state: LoadState) : ThreadUtils.c(name) {

  override fun run() {
    state.w()
    state.dispatchEvent("LoadState.SOURCE_INFO", false)
  }
}
