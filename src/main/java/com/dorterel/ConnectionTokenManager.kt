/*
 * Connection token provider for the Stripe Terminal SDK. Each token request from the SDK is stored
 * in a callback table under a fresh random UUID, and that id is sent in an onCallForToken event,
 * so the pending callback can later be found by the id. The object also holds the location,
 * account and terminal ids and a flag for cached credentials, which clearStaleCredentials reads
 * and resets.
 */
package com.dorterel

import com.facebook.react.bridge.Arguments
import com.dorterel.emitters.ConnectionEventEmitter
import com.dorterel.model.EventName
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import java.util.Hashtable
import java.util.UUID

object ConnectionTokenManager : ConnectionTokenProvider {

    var hasCachedCredentials = false

    lateinit var locationId: String
    lateinit var accountId: String
    var terminalId: String? = null

    /**
     * If credentials were cached but the reader is not connected,
     * clears the cached credentials of the initialized Terminal.
     */
    fun clearStaleCredentials() {
        if (hasCachedCredentials && Terminal.isInitialized() && !ReaderDiscovery.isConnected()) {
            Terminal.getInstance().clearCachedCredentials()
            hasCachedCredentials = false
        }
    }

    /**
     * Keyed by the callbackId sent in the event. Hashtable's methods are synchronized. This code
     * only adds entries.
     */
    val callbacks = Hashtable<String, ConnectionTokenCallback>()

  override fun fetchConnectionToken(callback: ConnectionTokenCallback) {
    val callbackId = UUID.randomUUID().toString()
    callbacks[callbackId] = callback

    val eventData = mapOf(
      "callbackId" to callbackId,
    )
    // If no module is set, the event is not sent, but the callback stays in the table.
    ConnectionEventEmitter.module?.sendEvent(
      eventName = EventName.onCallForToken,
      data = Arguments.makeNativeMap(eventData),
    )
  }
}
