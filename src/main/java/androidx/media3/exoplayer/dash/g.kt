/*
 * Runs one of three tasks chosen by a. Case 0 calls D(false) on a DashMediaSource. Case 1 removes
 * the animator's view from its container. Any other value makes one screenshot attempt, which
 * checks the paused state, then whether a reuse is possible, then the root view and its window,
 * and hands the real capture to the recorder's handler.
 */
package androidx.media3.exoplayer.dash

import android.view.View

import io.sentry.SentryLevel
import io.sentry.android.replay.WindowRecorder
import io.sentry.android.replay.o

/** Runs one of several tasks, selected by [a], on the captured object [b]. */
class g(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {

    override fun run() {
        when (a) {
            0 -> (b as DashMediaSource).D(false)
            1 -> {
                val animator = b as com.reactnativenavigation.viewcontrollers.stack.i
                animator.a.removeView(animator.b)
                // Clearing b after removal stops the animator from keeping a reference to the
                // detached view.
                animator.b = null
            }
            else -> {
                val recorder = b as WindowRecorder
                val screenshotRecorder = recorder.h
                // If h is null, this case does nothing and logs nothing.
                if (screenshotRecorder != null) {
                    // While paused nothing is captured; the debug message is logged only if
                    // sessionReplay.isDebug is set.
                    val isRecording = screenshotRecorder.m.get()
                    val options = screenshotRecorder.b
                    if (!isRecording) {
                        if (options.sessionReplay.isDebug) {
                            options.logger
                                .log(SentryLevel.DEBUG, "ScreenshotRecorder is paused, not capturing screenshot")
                        }
                    } else if (!screenshotRecorder.l.get() && screenshotRecorder.n.get()) {
                        // Nothing changed since the last capture, reuse the previous screenshot.
                        screenshotRecorder.e.E(screenshotRecorder.i)
                    } else {
                        // Both a null f and a null result from its get() lead to the "Root view is
                        // invalid" log below.
                        val rootRef = screenshotRecorder.f
                        val view: View? = if (rootRef != null) {
                            rootRef.get() as View?
                        } else {
                            null
                        }
                        // A zero-sized or hidden view counts as missing. For example, a view with
                        // width 0 and height 1080 is skipped.
                        if (view != null && view.width > 0 && view.height > 0 && view.isShown) {
                            val window = o.a(view)
                            if (window == null) {
                                // Unlike the paused message, this log and the root-view log are
                                // not gated by sessionReplay.isDebug.
                                options.logger.log(SentryLevel.DEBUG, "Window is invalid, not capturing screenshot")
                            } else {
                                val capture = io.sentry.android.replay.j(screenshotRecorder, window, view)
                                val mainHandler = screenshotRecorder.c
                                // The capture runs later as j on the handler reached through c.a,
                                // so this task only schedules it and returns at once.
                                mainHandler.a.post(capture)
                            }
                        } else {
                            options.logger.log(SentryLevel.DEBUG, "Root view is invalid, not capturing screenshot")
                        }
                    }
                }
            }
        }
    }
}
