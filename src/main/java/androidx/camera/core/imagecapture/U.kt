/*
 * Wraps one untyped value a and implements four callback interfaces, each of which casts a to a
 * different type. The interface method being called therefore decides what a must be, and a
 * mismatch throws ClassCastException.
 */
package androidx.camera.core.imagecapture

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.util.q
import androidx.media3.session.M1
import androidx.media3.session.V2
import androidx.media3.session.l1

import io.sentry.d1_2

import kotlin.jvm.internal.Ref

class U(@JvmField val a: Any?) : CallbackToFutureAdapter.Resolver<Void>, q.a<androidx.media3.common.D.c>, M1.g, d1_2 {
    /**
     * Storing the completer in V's f field lets V complete the future later; the returned string
     * serves as the future's debug tag.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any {
        (a as V).f = completer
        return "RequestCompleteFuture"
    }

    /**
     * The mediaItem argument is unused; the call only stops s on the owner's g field.
     */
    override fun b(mediaItem: l1.d) {
        ((a as M1).g).s.stop()
    }

    override fun f(scope: io.sentry.P) {
        // The scope's transaction is copied into the captured ObjectRef so the calling code can
        // read it afterwards.
        @Suppress("UNCHECKED_CAST")
        (a as Ref.ObjectRef<Any?>).element = scope.transaction
    }

    override fun invoke(listener: androidx.media3.common.D.c) {
        listener.i((a as V2).z)
    }

}
