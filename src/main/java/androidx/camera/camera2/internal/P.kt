/*
 * Combines three stateless callbacks with three static helpers. The callbacks pause a session
 * controller, build a Firebase component through the installations registrar, and forward an
 * activity result to a static callback. The helpers size maps, join strings and add strings to a
 * set.
 */
package androidx.camera.camera2.internal

import androidx.media3.session.Z2
import com.ixravex.IxraVexModule
import com.google.firebase.components.t
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import java.util.HashSet

class P : androidx.media3.common.util.j<Any?>, androidx.activity.result.ActivityResultCallback<Any?>,
    com.google.firebase.components.e<Any?> {

    override fun accept(o: Any?) {
        (o as Z2).pause()
    }

    override fun b(container: t?): Any? {
        return FirebaseInstallationsRegistrar.a(container)
    }

    override fun onActivityResult(o: Any?) {
        // The result is forced non-null, so a null activity result throws before the callback is
        // looked up.
        val result = (o as androidx.browser.auth.a?)!!
        IxraVexModule.authTabCallback?.invoke(result)
    }

    companion object {
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        @JvmStatic
        fun a(iterable: Iterable<*>, minimum: Int): Int {
            // Uses the collection's size, or 10 when the iterable is not a Collection, converts it
            // to a map capacity and raises that to at least minimum. For example, a list of six
            // gives 9.
            return mapCapacity(iterable.collectionSizeOrDefault(10)).coerceAtLeast(minimum)
        }

        @JvmStatic
        fun c(first: String, second: String, third: String, fourth: String): String {
            return StringBuilder(first).append(second).append(third).append(fourth).toString()
        }

        @JvmStatic
        fun d(set: HashSet<Any?>, first: String, second: String, third: String, fourth: String) {
            set.add(first)
            set.add(second)
            set.add(third)
            set.add(fourth)
        }
    }
}
