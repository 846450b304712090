/*
 * Runs one of four tasks chosen by kind, casting b and c to that kind's types. A kind paired with
 * the wrong objects fails with ClassCastException when the task runs.
 */
package androidx.camera.video.internal.encoder

import android.os.Handler
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.credentials.playservices.controllers.CreatePublicKeyCredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.media3.exoplayer.audio.AudioSink
import org.json.JSONException

/**
 * Runs one of several small tasks, selected by [kind], on the objects [b] and [c].
 */
class P(@JvmField val kind: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {

  override fun run() {
    when (kind) {
      0 -> {
        val value = c as EncodedData
        (b as EncoderCallback).onEncodedData(value)
      }
      1 -> {
        val callback: androidx.credentials.p<androidx.credentials.c, CreateCredentialException> =
          (b as CredentialProviderCreatePublicKeyCredentialController).f
            ?: throw UninitializedPropertyAccessException("lateinit property callback has not been initialized")
        // Unlike the matching branch in N, a null or empty message is replaced. For example, a
        // JSONException with message "" yields a DOM exception reading "Unknown error".
        val message = (c as JSONException).message
        callback.a(
          if (message != null && message.length > 0) {
            CreatePublicKeyCredentialDomException(androidx.credentials.exceptions.domerrors.f(), message)
          } else {
            CreatePublicKeyCredentialDomException(androidx.credentials.exceptions.domerrors.f(), "Unknown error")
          }
        )
      }
      2 -> {
        // Kind 2 reaches listener S0 through the outer instance of b, and hands it error c.
        val error = c as AudioSink.a
        val listener = (b as androidx.media3.exoplayer.audio.I.b).`this$0`.S0
        val handler: Handler? = listener.a
        // Without a handler the error is dropped silently. With one, the report runs later on that
        // handler's thread, not inside this run.
        if (handler != null) {
          handler.post(androidx.media3.exoplayer.audio.l(0, listener, error))
        }
      }
      else -> (c as androidx.media3.exoplayer.video.s).b()
    }
  }
}
