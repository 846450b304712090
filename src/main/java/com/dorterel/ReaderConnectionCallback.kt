/*
 * Reports a reader connection outcome. Success sends onReaderConnected with ConnectionHelper's
 * connected reader map rather than the passed reader. Failure sends onConnectionFailed with the
 * mapped code and the SDK message, or "N/A" when it is null. Nothing is sent while
 * DiscoveryEmitter.sender is null.
 */
package com.dorterel

import com.facebook.react.bridge.Arguments
import com.dorterel.emitters.DiscoveryEmitter
import com.dorterel.model.EventName
import com.dorterel.utils.ErrorMapper
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException

class ReaderConnectionCallback : ReaderCallback {
  override fun onSuccess(reader: Reader) {
    DiscoveryEmitter.sender?.sendEvent(
      EventName.onReaderConnected,
      ConnectionHelper.connectedReaderMap()
    )
  }

  override fun onFailure(e: TerminalException) {
    val errors = ErrorMapper.mapErrorCode(e.errorCode)
    val message = e.errorMessage
    DiscoveryEmitter.sender?.sendEvent(
      EventName.onConnectionFailed,
      Arguments.makeNativeMap(mapOf("code" to errors.errorCode, "message" to (message ?: "N/A")))
    )
  }
}
