package com.dorterel.emitters

/** The emitter of the discovery events; see [BoundEmitter]. */
object DiscoveryEmitter : BoundEmitter()
