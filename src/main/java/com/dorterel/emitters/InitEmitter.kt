package com.dorterel.emitters

/** The emitter of the init events; see [BoundEmitter]. */
object InitEmitter : BoundEmitter()
