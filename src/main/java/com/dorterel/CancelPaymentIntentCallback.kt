/*
 * Reports a failed payment-intent cancellation to the event emitter as a CancelPaymentIntent error
 * status, with the mapped error code and the SDK message; a successful cancellation emits nothing.
 */
package com.dorterel

import com.dorterel.emitters.EventEmitter
import com.dorterel.model.CancelPaymentEvent
import com.dorterel.model.CancelPaymentStatus
import com.dorterel.utils.ErrorMapper
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.TerminalException

class CancelPaymentIntentCallback : Callback {
  override fun onSuccess() { }

  override fun onFailure(e: TerminalException) {
    EventEmitter.emitCancelPaymentStatus(
      CancelPaymentEvent.CancelPaymentErrorStatus(
        CancelPaymentStatus.CancelPaymentIntent,
        ErrorMapper.mapErrorCode(e.errorCode),
        e.errorMessage
      )
    )
  }
}
