package com.dorterel.emitters

/** The emitter of the update events; see [BoundEmitter]. */
object UpdateEmitter : BoundEmitter()
