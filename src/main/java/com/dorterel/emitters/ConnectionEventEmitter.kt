/*
 * Singleton that holds the module connection-token requests go through; only setModule can change
 * it, and passing null unbinds it.
 */
package com.dorterel.emitters

import com.dorterel.StripePosModule
import com.dorterel.protocol.EmitterModule
import com.dorterel.protocol.EventSender

/**
 * Sends the connection-token requests; they are dropped while no module is bound.
 */
object ConnectionEventEmitter : EmitterModule {
    var module: EventSender? = null
        private set

    override fun setModule(module: StripePosModule?) {
        this.module = module
    }
}
