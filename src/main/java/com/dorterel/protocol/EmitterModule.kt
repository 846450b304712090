/*
 * Contract through which an emitter is given the StripePosModule it sends through.
 */
package com.dorterel.protocol

import com.dorterel.StripePosModule

/**
 * An emitter that sends its events through the module bound here; null unbinds it.
 */
interface EmitterModule {
    fun setModule(module: StripePosModule?)
}
