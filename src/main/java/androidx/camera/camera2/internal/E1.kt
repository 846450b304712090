/*
 * Queues small pieces of work as a Runnable whose branch is chosen by an integer kind. The
 * branches cover focus metering precapture, surface request results, special-effects operation
 * cleanup, media session activation and interface style events. Each branch casts b and c to the
 * types it expects, so if kind and the stored values do not match, the run fails with a
 * ClassCastException.
 */
package androidx.camera.camera2.internal

import android.os.RemoteException
import androidx.camera.core.SurfaceRequest
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.SpecialEffectsController
import androidx.media3.common.util.r
import androidx.media3.session.Z2
import com.facebook.react.bridge.Promise
import com.alrolio.nativecomponents.interfacestyle.InterfaceStyleModule

/**
 * Runs one of several unrelated tasks, selected by [kind], on the values [b] and [c].
 */
class E1(
    @JvmField val kind: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val handler = b as FocusMeteringControl
                val completer = c as CallbackToFutureAdapter.Completer<List<androidx.camera.core.impl.CameraCaptureResult>?>
                handler.triggerAePrecapture(completer)
            }
            1 -> {
                val listener = b as SurfaceRequest.d
                val result = c as SurfaceRequest.Result
                listener.a(result)
            }
            2 -> {
                val controller = b as SpecialEffectsController
                val operation = c as SpecialEffectsController.b
                // The operation is removed from both collections, so no stale reference stays in
                // either.
                controller.b_3.remove(operation)
                controller.c_3.remove(operation)
            }
            3 -> {
                val session = b as androidx.media3.session.w1
                val impl = session.h
                val controller = c as Z2
                // The controller is stored first, then the listener is built from the session and
                // controller. After that listener is registered on the controller, it is kept in
                // t.
                session.s = controller
                val listener = androidx.media3.session.w1.e(session, controller)
                controller.i0(listener)
                session.t = listener
                try {
                    impl.i.j(0, controller)
                } catch (e: RemoteException) {
                    r.e("MediaSessionImpl", "Exception in using media1 API", e)
                }
                val legacy = impl.k
                // Marks the legacy session active, then notifies every registered callback of the
                // change.
                legacy.a_5.a.setActive(true)
                for (callback in legacy.c_3) {
                    callback.onActiveChanged()
                }
                session.r_2 = controller.I0()
                session.e(controller.q0())
            }
            else -> {
                val eventName = b as String
                val promise = c as Promise

                InterfaceStyleModule.a(promise, eventName)
            }
        }
    }
}
