/*
 * Dispatches on a_5 to one of seven tasks on the single captured object b. Most cases forward b to
 * a method or static helper of the type they cast it to. Case 3 instead clears a flag and notifies
 * each batch listener inside a trace section.
 */
package androidx.media3.exoplayer.hls

import android.os.Trace

import com.facebook.react.modules.debug.DevSettingsModule
import com.oney.WebRTCModule.x0
import com.stripe.bbpos.bbdevice.BBDeviceController

import wix.com.mediamanager.embeddedMediaPicker.SafMediaGridView

/** Runs one of several tasks, selected by [a_5], on the captured object [b]. */
class m(@JvmField val b: Any?, @JvmField val a_5: Int) : Runnable {

    override fun run() {
        val target = b
        when (a_5) {
            0 -> (target as o).D()
            1 -> androidx.work.impl.background.systemalarm.d.b(target as androidx.work.impl.background.systemalarm.d?)
            2 -> DevSettingsModule.b(target as DevSettingsModule?)
            3 -> {
                val dispatcher = target as com.facebook.react.uimanager.events.j
                dispatcher.f = false
                androidx.tracing.Trace.beginSection("BatchEventDispatchedListeners")
                try {
                    // Listeners are called in the iteration order of d, and an exception from one
                    // skips the remaining listeners.
                    for (listener in dispatcher.d) {
                        listener.onBatchEventDispatched()
                    }
                } finally {
                    // Because this is in a finally block, the trace section is ended even when a
                    // listener throws.
                    Trace.endSection()
                }
            }
            4 -> (target as x0).accept(null)
            5 -> BBDeviceController.Q0(target as BBDeviceController?)
            else -> SafMediaGridView.k(target as SafMediaGridView?)
        }
    }
}
