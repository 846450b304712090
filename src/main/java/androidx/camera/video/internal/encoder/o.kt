package androidx.camera.video.internal.encoder

import androidx.camera.core.Logger
import androidx.media3.session.R1
import androidx.media3.session.w1
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/**
 * Runs one of several small tasks, selected by [kind], on the object [b].
 */
class o(@JvmField val b: Any?, @JvmField val kind: Int) : Runnable {

  override fun run() {
    when (kind) {
      0 -> {
        val encoder = b as EncoderImpl
        // This acts only while the stop is still pending. Clearing mPendingCodecStop afterwards makes a repeated
        // timeout a no-op.
        if (encoder.mPendingCodecStop) {
          Logger.e(encoder.mTag, "The data didn't reach the expected timestamp before timeout, stop the codec.")
          encoder.mLastDataStopTimestamp = null
          encoder.stopMediaCodec()
          encoder.mPendingCodecStop = false
        }
      }
      1 -> (b as androidx.media3.session.r).b()
      2 -> {
        val session = b as w1
        val listener: R1.b? = session.u
        if (listener != null) {
          listener.`this$0`.f(session.k, false)
        }
      }
      else -> {
        // Cancels the constraint job with no cause.
        val job: Job = b as CompletableJob
        job.cancel(null)
      }
    }
  }
}
