/*
 * Base for the emitters that hold a StripePosModule and hand it out as an EventSender. All three
 * accessors return the same value: null until setModule binds a module, and null again after
 * setModule(null).
 */
package com.dorterel.emitters

import com.dorterel.StripePosModule
import com.dorterel.protocol.EmitterModule
import com.dorterel.protocol.EventSender

/**
 * Events sent while no module is bound are dropped. getModule, sender and eventSender are the bound
 * module under the names their callers use.
 */
abstract class BoundEmitter : EmitterModule {
    private var module: StripePosModule? = null

    override fun setModule(module: StripePosModule?) {
        this.module = module
    }

    fun getModule(): EventSender? = module

    val sender: EventSender? get() = module

    val eventSender: EventSender? get() = module
}
