/*
 * Completes a request to cancel an in-progress refund: success clears the shared pending refund
 * cancelable in PaymentOperations, and failure emits a CancelRefund payment error.
 */
package com.dorterel

import com.dorterel.emitters.EventEmitter
import com.dorterel.model.LocalErrors
import com.dorterel.model.PaymentStep
import com.dorterel.model.SwitchPaymentStatus
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.TerminalException

class CancelRefundCallback : Callback {
  override fun onSuccess() {
    PaymentOperations.pendingRefundCancelable = null
  }

  override fun onFailure(e: TerminalException) {
    // Failure reports REFUND_PENDING_OR_FAILED rather than a mapped SDK code, and leaves the
    // cancelable set.
    EventEmitter.emitSwitchPaymentStatus(
      SwitchPaymentStatus.PaymentErrorEvent(
        PaymentStep.CancelRefund, LocalErrors.REFUND_PENDING_OR_FAILED, e.errorMessage
      )
    )
  }
}
