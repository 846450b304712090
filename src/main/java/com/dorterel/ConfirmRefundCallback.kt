/*
 * Handles the result of confirming a refund for the given payment intent. Both outcomes first
 * clear PaymentOperations.pendingRefundCancelable. A refund whose status is exactly "succeeded"
 * sends onRefundPayment with the intent id, or "unknown" if the id is null; any other status, or
 * an SDK failure, becomes a RefundPayment error event.
 */
package com.dorterel

import com.facebook.react.bridge.Arguments
import com.dorterel.emitters.EventEmitter
import com.dorterel.model.EventName
import com.dorterel.model.LocalErrors
import com.dorterel.model.PaymentStep
import com.dorterel.model.SwitchPaymentStatus
import com.dorterel.utils.ErrorMapper
import com.stripe.stripeterminal.external.callable.RefundCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.Refund
import com.stripe.stripeterminal.external.models.TerminalException

class ConfirmRefundCallback(private val paymentIntent: PaymentIntent) : RefundCallback {
  override fun onSuccess(refund: Refund) {
    PaymentOperations.pendingRefundCancelable = null
    // Any other status, such as "pending", is reported as REFUND_PENDING_OR_FAILED with the
    // refund's failure reason when present, else the fixed text for that code.
    if (refund.status == "succeeded") {
      val intentID = paymentIntent.id ?: "unknown"
      EventEmitter.module?.sendEvent(
        EventName.onRefundPayment,
        Arguments.makeNativeMap(mapOf("paymentIntentId" to intentID))
      )
    } else {
      val errors = LocalErrors.REFUND_PENDING_OR_FAILED
      EventEmitter.emitSwitchPaymentStatus(
        SwitchPaymentStatus.PaymentErrorEvent(
          PaymentStep.RefundPayment, errors,
          refund.failureReason ?: PaymentOperations.refundErrorMessage(errors)
        )
      )
    }
  }

  override fun onFailure(e: TerminalException) {
    // Refund-specific API errors take precedence, and the generic error-code mapping applies only
    // when mapRefundError returns null. The message is the local text for the code if one exists,
    // otherwise the SDK message.
    val errors = PaymentOperations.mapRefundError(e) ?: ErrorMapper.mapErrorCode(e.errorCode)

    PaymentOperations.pendingRefundCancelable = null

    EventEmitter.emitSwitchPaymentStatus(
      SwitchPaymentStatus.PaymentErrorEvent(
        PaymentStep.RefundPayment, errors, PaymentOperations.refundErrorMessage(errors) ?: e.errorMessage
      )
    )
  }
}
