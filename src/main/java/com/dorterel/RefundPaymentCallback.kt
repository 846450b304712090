/*
 * Handles the first stage of a refund for the given intent. When that stage succeeds, it starts
 * confirmRefund with a ConfirmRefundCallback for the same intent. On failure, it clears the
 * pending refund cancelable and emits a RefundPayment error.
 */
package com.dorterel

import com.dorterel.emitters.EventEmitter
import com.dorterel.model.PaymentStep
import com.dorterel.model.SwitchPaymentStatus
import com.dorterel.utils.ErrorMapper
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException

class RefundPaymentCallback(private val paymentIntent: PaymentIntent) : Callback {
  override fun onSuccess() {
    Terminal.getInstance().confirmRefund(ConfirmRefundCallback(paymentIntent))
  }

  override fun onFailure(e: TerminalException) {
    // Uses the same error choice as ConfirmRefundCallback: the refund-specific mapping first, then
    // the generic code, with local text preferred over the SDK message.
    val errors = PaymentOperations.mapRefundError(e) ?: ErrorMapper.mapErrorCode(e.errorCode)

    PaymentOperations.pendingRefundCancelable = null

    EventEmitter.emitSwitchPaymentStatus(
      SwitchPaymentStatus.PaymentErrorEvent(
        PaymentStep.RefundPayment, errors, PaymentOperations.refundErrorMessage(errors) ?: e.errorMessage
      )
    )
  }
}
