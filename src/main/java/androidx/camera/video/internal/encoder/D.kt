package androidx.camera.video.internal.encoder

import android.os.ResultReceiver
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.credentials.playservices.HiddenActivity
import androidx.media3.session.M1
import androidx.media3.session.l1
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener

/**
 * Shared callback whose behaviour depends on which interface is invoked; [a_5] holds the target.
 */
class D(@JvmField val a_5: Any?) : CallbackToFutureAdapter.Resolver<Any>, OnFailureListener, M1.g {

  /**
   * The returned string only labels the future. The completer is filled later, on the encoder's
   * executor mEncoderExecutor, not during this call.
   */
  override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any {
    val input = a_5 as EncoderImpl.ByteBufferInput
    input.`this$0`.mEncoderExecutor.execute(F(0, input, completer))
    return "fetchData"
  }

  override fun b(controller: l1.d) {
    (a_5 as M1).g.s.Q()
  }

  override fun onFailure(e: Exception) {
    HiddenActivity.c
    val errorType = if (e is ApiException) {
      // Status codes listed in a.b map to GET_INTERRUPTED. Any other ApiException, and any other
      // exception, is reported as GET_NO_CREDENTIALS.
      if (androidx.credentials.playservices.controllers.a.b.contains(e.statusCode)) {
        "GET_INTERRUPTED"
      } else {
        "GET_NO_CREDENTIALS"
      }
    } else {
      "GET_NO_CREDENTIALS"
    }
    val activity = a_5 as HiddenActivity
    // The receiver must be set before a failure arrives, or this throws.
    val receiver: ResultReceiver = activity.a_5!!
    activity.a(
      receiver,
      errorType,
      "During begin sign in, failure response from one tap: " + e.message
    )
  }
}
