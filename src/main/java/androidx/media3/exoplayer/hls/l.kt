/*
 * Dispatches on a to one of four tasks. Each case casts b and c to the pair of types it needs, so
 * a mismatched pair throws ClassCastException only when that case runs.
 */
package androidx.media3.exoplayer.hls

import androidx.work.impl.z

import wix.com.mediamanager.embeddedMediaPicker.SafMediaGridView

/** Runs one of several tasks, selected by [a], on the captured objects [b] and [c]. */
class l(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {

    override fun run() {
        when (a) {
            0 -> {
                val holder = b as o
                val item = c as h
                // The item's m selects which entry of d gets d(true).
                holder.c_3.`this$0`.b_3.d.get(item.m).d(true)
            }
            1 -> {
                val scheduler = b as androidx.work.impl.background.greedy.d
                val token = c as z
                scheduler.b.c(token, 3)
            }
            // Hands the contexts object to p together with the file name "contexts.json".
            2 -> (b as io.sentry.cache.k).p(c as io.sentry.protocol.Contexts?, "contexts.json")
            else -> SafMediaGridView.n(b as SafMediaGridView?, c as List<*>?)
        }
    }
}
