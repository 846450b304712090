/*
 * Bridges two callbacks through one stored value. As a future resolver it keeps the completer on
 * the camera so the release future can be completed later. As a scope callback it copies a replay
 * strategy value into the scope and stores the scope's screen name in shortened form.
 */
package androidx.camera.camera2.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import io.sentry.android.replay.capture.SessionCaptureStrategy

class D(@JvmField val a_5: Any?) : CallbackToFutureAdapter.Resolver<Any?>, io.sentry.d1_2 {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val camera2CameraImpl = a_5 as Camera2CameraImpl
        // Rejects a second call while a completer is already stored on the camera.
        androidx.core.util.Preconditions.checkState(
            "Camera can only be released once, so release completer should be null on creation.",
            camera2CameraImpl.p == null
        )
        @Suppress("UNCHECKED_CAST")
        camera2CameraImpl.p = completer as CallbackToFutureAdapter.Completer<Void>
        return "Release[camera=$camera2CameraImpl]"
    }

    override fun f(scope: io.sentry.P) {
        val strategy: io.sentry.android.replay.capture.a = a_5 as SessionCaptureStrategy
        scope.f(strategy.h())
        val screen = scope.o()
        // Keeps only the text after the last dot, so "a.b.Main" becomes "Main". A name with no dot
        // stays whole, and a null name stays null.
        val trimmed = if (screen != null) screen.substringAfterLast('.') else null
        val property = io.sentry.android.replay.capture.a.q[2]
        strategy.l.setValue(strategy, property, trimmed)
    }
}
