/*
 * Picks one of three jobs by kind. Kind 0 is queued by D.attachCompleter on the encoder executor
 * and completes that future with the input's buffer-provider state. Kind 1 passes the element of
 * ObjectRef c to the object returned by the controller's g(). Every other kind passes string c to
 * r_2.d.
 */
package androidx.camera.video.internal.encoder

import androidx.camera.video.internal.BufferProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController
import kotlin.jvm.internal.Ref

/**
 * Runs one of several small tasks, selected by [kind], on the objects [b] and [c].
 */
class F(@JvmField val kind: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {

  override fun run() {
    when (kind) {
      0 -> {
        // The state is read when this task runs on the executor, not when the future was
        // requested.
        val state: BufferProvider.State = (b as EncoderImpl.ByteBufferInput).mBufferProviderState
        (c as CallbackToFutureAdapter.Completer<Any>).set(state)
      }
      1 -> ((b as CredentialProviderBeginSignInController).g() as androidx.credentials.p<Any, Any>)
        .a((c as Ref.ObjectRef<Any>).element)
      else -> {
        val sink = b as androidx.media3.exoplayer.audio.s
        androidx.media3.common.util.O.a_5
        sink.b.`this$0`.r_2.d(c as String)
      }
    }
  }
}
