package androidx.media3.exoplayer.analytics

import androidx.media3.session.M1
import androidx.media3.session.l1

import io.sentry.d1_2

import kotlin.jvm.internal.Ref

/** Adapter over a single captured object; what it does depends on the interface it is called through. */
class y(@JvmField val a: Any?) :
    androidx.media3.common.util.q.a<Any>,
    M1.g,
    d1_2 {

    /**
     * Only eventTime is kept; the second argument is ignored.
     */
    constructor(eventTime: b.a?, f: androidx.media3.exoplayer.f?) : this(eventTime)

    override fun b(controller: l1.d?) {
        (a as M1).g.f(controller, true)
    }

    override fun f(p: io.sentry.P) {
        @Suppress("UNCHECKED_CAST")
        val screen = a as Ref.ObjectRef<String?>
        // A name "ui.main.HomeScreen" becomes "HomeScreen"; a name without dots stays whole; null
        // stays null.
        val name = p.o()
        // Keeps only the last dot-separated part of the screen name.
        screen.element = if (name != null) name.substringAfterLast('.') else null
    }

    override fun invoke(listener: Any) {
        (listener as b).F(a as b.a?)
    }
}
