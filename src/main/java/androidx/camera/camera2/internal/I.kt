/*
 * Runs one of six tasks picked by kind: capture request submission, recorder video source state
 * changes, a credentials callback, a DRM event call, removing a session callback entry, or a
 * replay finalization task whose errors are logged. The recorder branch holds most of the logic. A
 * change to INACTIVE either tears down pending work or stops the current recording, and a change
 * to ACTIVE_NON_STREAMING may cancel a pending future.
 */
package androidx.camera.camera2.internal

import androidx.camera.video.Recorder
import androidx.camera.video.VideoOutput
import androidx.credentials.playservices.controllers.GetSignInIntent.CredentialProviderGetSignInIntentController
import androidx.media3.session.R2
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * Runs one of several unrelated tasks, selected by [kind], on the values [b] and [c].
 */
class I(
    @JvmField val kind: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val requests = c as ArrayList<Nothing>
                val cameraImpl = b as Camera2CameraImpl
                val holder = cameraImpl.h
                try {
                    cameraImpl.I(requests)
                } finally {
                    holder.q()
                }
            }
            1 -> {
                val recorder = b as Recorder
                val prevState = recorder.Z
                val state = c as VideoOutput.SourceState
                // The new state is stored before the comparison, so a repeated state still
                // overwrites Z but skips the handling below.
                recorder.Z = state
                if (prevState != state) {
                    androidx.camera.core.Logger.d("Recorder", "Video source has transitioned to state: $state")
                    if (state == VideoOutput.SourceState.INACTIVE) {
                        // When B is null, a pending entry whose d flag is still false gets d set
                        // and its future cancelled without interruption and cleared. The entry is
                        // dropped either way before v(false) runs.
                        if (recorder.B == null) {
                            val pending = recorder.g0
                            if (pending != null) {
                                if (!pending.d) {
                                    pending.d = true
                                    val future = pending.f
                                    if (future != null) {
                                        future.cancel(false)
                                        pending.f = null
                                    }
                                }
                                recorder.g0 = null
                            }
                            recorder.v(false)
                        } else {
                            // When B is set, b0 is flagged, and s is called with code 4 only if a
                            // recording exists and its E check returns false.
                            recorder.b0 = true
                            val recording = recorder.q
                            if (recording != null && !recording.E()) {
                                recorder.s(recorder.q, 4, null)
                            }
                        }
                    } else if (state == VideoOutput.SourceState.ACTIVE_NON_STREAMING) {
                        val streamingEndFuture = recorder.a0
                        // The encoder step runs only if a future was stored and this call actually
                        // cancelled it; a future that had already finished leaves the encoder
                        // alone.
                        if ((streamingEndFuture != null && streamingEndFuture.cancel(false))) {
                            val mediaEncoder = recorder.F
                            if (mediaEncoder != null) {
                                Recorder.r(mediaEncoder)
                            }
                        }
                    }
                } else {
                    androidx.camera.core.Logger.d("Recorder", "Video source transitions to the same state: $state")
                }
            }
            2 -> {
                val controller = b as CredentialProviderGetSignInIntentController
                (controller.h() as androidx.credentials.p<Any?, *>)
                    .a((c as Ref.ObjectRef<*>).element)
            }
            3 -> {
                val manager = b as androidx.media3.exoplayer.drm.e.a
                val eventId: Int = manager.a
                val event = c as androidx.media3.exoplayer.drm.e

                event.k0(eventId, manager.b)
            }
            4 -> {
                val controller = b as R2

                val caller = c as androidx.media3.session.l
                val callbackBinder = caller.asBinder()

                val callbacks = controller.d
                // A binder with no entry yields null, and then nothing is removed.
                val index = callbacks.g(callbackBinder)
                if (index != null) {
                    callbacks.m(index)
                }
            }
            else -> {
                val taskToRun = b as androidx.media3.session.V
                val options = c as SentryOptions

                try {
                    taskToRun.run()
                } catch (@Suppress("TooGenericExceptionCaught") e: Throwable) {
                    options.logger.log(
                        SentryLevel.ERROR,
                        "Failed to execute task ReplayIntegration.finalize_previous_replay",
                        e
                    )
                }
            }
        }
    }
}
