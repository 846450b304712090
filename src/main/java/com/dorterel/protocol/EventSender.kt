/*
 * StripePosModule implements this sink, and emitters reach JS through it.
 */
package com.dorterel.protocol

import com.dorterel.model.EventName
import com.facebook.react.bridge.WritableMap

/**
 * Sends one event to JS under the event's name.
 */
interface EventSender {
    fun sendEvent(eventName: EventName, data: WritableMap)
}
