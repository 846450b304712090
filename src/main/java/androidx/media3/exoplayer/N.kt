/*
 * Wraps one captured value and gives it back through three callback interfaces. Each method casts
 * the value to the type its interface needs, so a value of the wrong type throws
 * ClassCastException only when that method is called.
 */
package androidx.media3.exoplayer

import androidx.media3.session.R2
import androidx.media3.session.f3
import androidx.media3.session.l1
import androidx.media3.session.w1

import java.util.UUID

/** Adapter over a single captured object; what it does depends on the interface it is called through. */
class N(@JvmField val a: Any?) :
    androidx.media3.common.util.q.a<Any>,
    R2.e,
    androidx.media3.exoplayer.drm.k.b {

    /**
     * The UUID is ignored, so every call returns the same captured object cast to drm.r.
     */
    override fun a(uuid: UUID): androidx.media3.exoplayer.drm.k? {
        return a as androidx.media3.exoplayer.drm.r?
    }

    override fun c(caller: w1, controller: l1.d?, seq: Int): Any? {
        // When caller.i() is true, the handler and A0 are skipped, but the same completed void
        // future is still returned.
        if (!caller.i()) {
            val session = caller.s
            (a as R2.b).a(session, controller)
            R2.A0(controller, seq, f3(0))
        }
        return com.google.common.util.concurrent.Futures.immediateVoidFuture()
    }

    override fun invoke(listener: Any) {
        (listener as androidx.media3.common.D.c).n0(a as androidx.media3.common.text.b?)
    }
}
