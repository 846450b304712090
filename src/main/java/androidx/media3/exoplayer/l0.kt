/*
 * Dispatches on a to one of four tasks that use the captured b and c. Cases 0 and 1 forward event
 * arguments to a handler and a session, case 2 runs a command and then calls a() on c, and any
 * other value passes both objects to AFa1ySDK.b.
 */
package androidx.media3.exoplayer

import android.util.Pair

import androidx.media3.session.R2
import androidx.media3.session.l1
import androidx.media3.session.w1

import com.appsflyer.internal.AFa1ySDK
import com.appsflyer.internal.AFh1mSDK

/** Runs one of several tasks, selected by [a], on the captured objects [b] and [c]. */
class l0(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {

    override fun run() {
        when (a) {
            0 -> {
                val handler = (b as m0.a).`this$0`.h
                val pair = c as Pair<*, *>
                // The pair's first element is cast to Int, so a null first throws. The second
                // element may be null.
                handler.k0(pair.first as Int, pair.second as androidx.media3.exoplayer.source.x.b?)
            }
            1 -> (b as w1).g.z0(c as l1.d?, Int.MIN_VALUE, 12, R2.B0(u()))
            2 -> {
                val command = b as Runnable
                val executor = c as androidx.room.s
                try {
                    command.run()
                } finally {
                    // Because a() is in a finally block, it runs whether command returns or
                    // throws, and any exception still propagates afterwards.
                    executor.a()
                }
            }
            else -> AFa1ySDK.b(b as AFa1ySDK?, c as AFh1mSDK?)
        }
    }
}
