/*
 * Serves two callback roles over one stored value: as a media3 listener event it passes that value
 * to the listener's A method, and as a Tasks failure listener it forwards the error through the
 * stored object.
 */
package androidx.camera.camera2.internal

import com.google.android.gms.tasks.OnFailureListener

/**
 * Dispatches a media3 listener event for the wrapped value, or reports a code scanner failure.
 */
class A : androidx.media3.common.util.q.a<Any?>, OnFailureListener {
    @JvmField
    val a: Any?

    constructor(value: androidx.media3.exoplayer.analytics.b.a?, extra: androidx.media3.exoplayer.f?) {
        a = value
    }

    constructor(value: Any?) {
        a = value
    }

    override fun invoke(listener: Any?) {
        (listener as androidx.media3.exoplayer.analytics.b).A(a as androidx.media3.exoplayer.analytics.b.a)
    }

    /**
     * The error is written to logcat before it is forwarded, so it is recorded even if the
     * forwarding call throws.
     */
    override fun onFailure(error: Exception) {
        io.sentry.android.core.SentryLogcatAdapter.e("CodeScannerPipeline", "Failed to process Image!", error)
        (a as com.mrousavy.camera.core.p).a_5.a(error)
    }
}
