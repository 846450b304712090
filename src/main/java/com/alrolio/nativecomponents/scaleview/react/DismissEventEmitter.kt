/*
 * Sends an event with no payload to JavaScript, using the listener id as the event name. A null id
 * sends nothing.
 */
package com.alrolio.nativecomponents.scaleview.react

import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DeviceEventManagerModule

class DismissEventEmitter(reactContext: ReactContext) {

    /**
     * Looked up once, when the emitter is built.
     */
    private val emitter: DeviceEventManagerModule.RCTDeviceEventEmitter = reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)

    fun emitDismissEvent(eventListenerId: String?) {
        eventListenerId?.let { emitter.emit(eventListenerId, null) }
    }
}
