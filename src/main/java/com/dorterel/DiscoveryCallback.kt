/*
 * Handles the end of a reader discovery run started by ReaderDiscovery.startDiscovery, keeping the
 * mode it was started with. On success or failure it first clears
 * ReaderDiscovery.discoveryOperation. On failure, the error code picks the outcome: a Bluetooth
 * scan timeout restarts discovery, either cancel code emits onDiscoveryCanceled with the
 * connected-reader map, and any other code emits onDiscoveryFailed.
 */
package com.dorterel

import com.facebook.react.bridge.Arguments
import com.dorterel.emitters.DiscoveryEmitter
import com.dorterel.model.EventName
import com.dorterel.utils.toLocalError
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException

internal class DiscoveryCallback(
  val mode: String?,
) : Callback {

  override fun onSuccess() {
    ReaderDiscovery.discoveryOperation = null
  }

  override fun onFailure(e: TerminalException) {
    // Clearing must come before the timeout restart, because startDiscovery returns early while
    // discoveryOperation is non-null.
    ReaderDiscovery.discoveryOperation = null
    when (e.errorCode) {
      // A timed-out scan starts a new discovery with the same mode
      TerminalErrorCode.BLUETOOTH_SCAN_TIMED_OUT -> {
        ReaderDiscovery.startDiscovery(mode)
      }
      TerminalErrorCode.CANCELED -> {
        DiscoveryEmitter.eventSender?.sendEvent(
          EventName.onDiscoveryCanceled,
          ConnectionHelper.connectedReaderMap(),
        )
      }
      TerminalErrorCode.CANCELED_DUE_TO_INTEGRATION_ERROR -> {
        DiscoveryEmitter.eventSender?.sendEvent(
          EventName.onDiscoveryCanceled,
          ConnectionHelper.connectedReaderMap(),
        )
      }
      else -> {
        // The SDK code is mapped to the local error code sent to JavaScript, and a null message
        // becomes "N/A".
        val error = e.errorCode.toLocalError()
        val errorMessage = e.errorMessage
        DiscoveryEmitter.eventSender?.sendEvent(
          EventName.onDiscoveryFailed,
          Arguments.makeNativeMap(
            mapOf(
              "code" to error.errorCode,
              "message" to (errorMessage ?: "N/A"),
            )
          )
        )
      }
    }
  }
}
