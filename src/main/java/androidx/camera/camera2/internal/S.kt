/*
 * Runs one of five tasks picked by kind on the single value b. The tasks close a camera device,
 * run a React choreographer step under its lock, clear a WebRTC view's background after the first
 * frame, re-register a GL camera preview renderer with its camera, or call a method on a texture
 * view's surface handler.
 */
package androidx.camera.camera2.internal

import android.graphics.Color
import android.hardware.camera2.CameraDevice
import android.util.Log
import com.facebook.react.modules.core.ReactChoreographer
import com.oney.WebRTCModule.WebRTCView
import ly.img.android.acs.GlCameraPreview
import ly.img.android.pesdk.backend.views.abstracts.ImgLyUITextureView

/**
 * Runs one of several unrelated tasks, selected by [kind], on the value [b].
 */
class S(target: Any?, kind: Int) : Runnable {
    @JvmField
    val kind: Int = kind

    @JvmField
    val b: Any? = target

    override fun run() {
        when (kind) {
            0 -> {
                (b as CameraDevice).close()
            }
            1 -> {
                val choreographer = b as ReactChoreographer
                // Holding choreographer.b during c keeps that call from overlapping other code
                // synchronized on the same object.
                synchronized(choreographer.b) {
                    choreographer.c()
                }
            }
            2 -> {
                val view = b as WebRTCView
                Log.d(WebRTCView.o, "First frame rendered.")
                view.k.setBackgroundColor(Color.TRANSPARENT)
            }
            3 -> {
                val preview = b as GlCameraPreview
                val renderer = preview.q
                renderer.l.a()
                val camera = renderer.a
                // Re-register the renderer as a camera listener.
                val lock = camera.g
                // The remove and the put each take the lock separately. Afterwards the renderer is
                // a key once, with a null value.
                lock.lock()
                val listeners = camera.i_2
                try {
                    listeners.remove(renderer)
                } finally {
                    lock.unlock()
                }
                lock.lock()
                try {
                    listeners.put(renderer, null)
                } finally {
                    lock.unlock()
                }
            }
            else -> {
                (b as ImgLyUITextureView).h_3.a()
            }
        }
    }
}
