package androidx.media3.exoplayer.analytics

import com.android.volley.VolleyError
import com.rivereactnative.RiveReactNativeView

/** Adapter over a captured object and a string; serves as listener event and as Volley error listener. */
class e(@JvmField val b: Any?, @JvmField val a: String) :
    androidx.media3.common.util.q.a<Any>,
    com.android.volley.j.a {

    override fun b(error: VolleyError) {
        val view = b as RiveReactNativeView
        val n = view.n
        // Passes the view's own n along with the captured string and the error.
        view.h(a, error, n)
    }

    /**
     * b is the listener type and b.a the captured value.
     */
    override fun invoke(listener: Any) {
        (listener as b).N(b as b.a?, a)
    }
}
