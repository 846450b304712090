/*
 * Forwards terminal connection and payment status changes to JavaScript through InitEmitter as
 * events carrying the status name. A change to NOT_CONNECTED first clears the stale credentials
 * held by ConnectionTokenManager. The status is then logged and emitted, with RECONNECTING sent as
 * CONNECTING, so listeners only see one in-progress state. Payment status changes are forwarded
 * unchanged.
 */
package com.dorterel

import android.util.Log
import com.facebook.react.bridge.Arguments
import com.dorterel.emitters.InitEmitter
import com.dorterel.model.EventName
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.ConnectionStatus
import com.stripe.stripeterminal.external.models.PaymentStatus

class TerminalEventListener : TerminalListener {

  override fun onConnectionStatusChange(status: ConnectionStatus) {
    if (status == ConnectionStatus.NOT_CONNECTED) {
      // Runs before the event is sent, so the credentials are gone by the time listeners learn of
      // the disconnect.
      ConnectionTokenManager.clearStaleCredentials()
    }
    Log.i("ConnectionStatusChange", status.toString())
    InitEmitter.eventSender?.sendEvent(
      EventName.onConnectionStatusChange,
      Arguments.makeNativeMap(
        mapOf(
          // Reconnecting is reported as connecting
          "connectionStatus" to when (status) {
            ConnectionStatus.RECONNECTING -> ConnectionStatus.CONNECTING.name
            else -> status.name
          },
        )
      )
    )
  }

  /**
   * Sends the enum name, for example the name of the current PaymentStatus, with no mapping.
   */
  override fun onPaymentStatusChange(status: PaymentStatus) {
    InitEmitter.eventSender?.sendEvent(
      EventName.onPaymentStatusChange,
      Arguments.makeNativeMap(mapOf("paymentStatus" to status.name)),
    )
  }
}
