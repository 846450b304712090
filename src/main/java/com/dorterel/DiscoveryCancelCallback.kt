/*
 * Completes a reader-discovery cancel request. Both outcomes clear
 * ReaderDiscovery.discoveryOperation. Success also drops the discovered reader list and sends
 * onDiscoveryCanceled with the connected reader map, while failure sends
 * onDiscoveryCancelWithError.
 */
package com.dorterel

import com.facebook.react.bridge.Arguments
import com.dorterel.emitters.DiscoveryEmitter
import com.dorterel.model.EventName
import com.dorterel.utils.ErrorMapper
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.TerminalException

class DiscoveryCancelCallback : Callback {
  override fun onSuccess() {
    ReaderDiscovery.discoveryOperation = null
    ReaderDiscovery.discoveredReaders = null
    DiscoveryEmitter.sender?.sendEvent(
      EventName.onDiscoveryCanceled,
      ConnectionHelper.connectedReaderMap()
    )
  }

  override fun onFailure(e: TerminalException) {
    ReaderDiscovery.discoveryOperation = null
    val errors = ErrorMapper.mapErrorCode(e.errorCode)
    val message = e.errorMessage

    // A null SDK message is sent as "N/A", so the map always carries a message string.
    DiscoveryEmitter.sender?.sendEvent(
      EventName.onDiscoveryCancelWithError,
      Arguments.makeNativeMap(mapOf("code" to errors.errorCode, "message" to (message ?: "N/A")))
    )
  }
}
