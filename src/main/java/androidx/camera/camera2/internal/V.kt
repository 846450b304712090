/*
 * Runs one of six tasks picked by kind on the single value b. Four branches pass the target to a
 * static method of its own class. One schedules a camera callback follow-up at most once, and one
 * drives a single GL draw pass for a texture view.
 */
package androidx.camera.camera2.internal

import com.ixravex.IxraVexModule
import com.facebook.react.modules.debug.DevMenuModule
import com.stripe.bbpos.bbdevice.BBDeviceController
import java.util.ArrayList
import kotlin.jvm.functions.Function0
import ly.img.android.pesdk.backend.views.abstracts.ImgLyUITextureView
import wix.com.mediamanager.embeddedMediaPicker.SafMediaGridView

/**
 * Runs one of several unrelated tasks, selected by [kind], on the value [b].
 */
class V(target: Any?, kind: Int) : Runnable {
    @JvmField
    val kind: Int = kind

    @JvmField
    val b: Any? = target

    override fun run() {
        val target = b
        when (kind) {
            0 -> {
                val callback = target as Camera2CameraImpl.e.a
                // getAndSet(true) lets only the first run submit W; later runs find the flag
                // already set and do nothing.
                if (!callback.b.getAndSet(true)) {
                    callback.`this$1`.`this$0`.c_3.execute(W(callback))
                }
            }
            1 -> {
                IxraVexModule.cancelIfNoRedirect(target as IxraVexModule)
            }
            2 -> {
                DevMenuModule.a(target as DevMenuModule)
            }
            3 -> {
                BBDeviceController.e(target as BBDeviceController)
            }
            4 -> {
                val view = target as ImgLyUITextureView
                // The pass runs only if j was true, and j is reset atomically, so two concurrent
                // runs cannot both draw.
                if (view.j.compareAndSet(true, false)) {
                    val surfaceHandler = view.h_3
                    if (surfaceHandler.c()) {
                        // When e is set, setup runs first. On the first such pass, every entry in
                        // l gets its value from its create function. Then glSetup runs and e is
                        // cleared.
                        if (view.e) {
                            if (!view.f) {
                                view.f = true
                                for (entry in view.l) {
                                    entry.value = (entry.create as Function0<*>).invoke()
                                }
                            }
                            view.glSetup()
                            view.e = false
                        }
                        view.onDrawGl()
                        surfaceHandler.g()
                        surfaceHandler.b()
                        // If k was set while drawing, it is cleared and render is called again.
                        if (view.k.compareAndSet(true, false)) {
                            view.render()
                        }
                    } else if (view.renderAgain) {
                        view.render()
                    }
                }
            }
            else -> {
                SafMediaGridView.c(target as SafMediaGridView)
            }
        }
    }
}
