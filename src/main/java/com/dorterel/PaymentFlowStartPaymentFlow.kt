/*
 * Step run on a successful PaymentIntent result. It reports CollectPaymentMethod, stores the
 * intent in PaymentOperations and starts payment method collection, with success chained to
 * PaymentFlowCollectPaymentMethod and failure to PaymentIntentFailureHandler.
 */
package com.dorterel

import com.dorterel.emitters.EventEmitter
import com.dorterel.model.PaymentStep
import com.dorterel.model.SwitchPaymentStatus
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.models.PaymentIntent

class PaymentFlowStartPaymentFlow(private val receiver: PaymentOperations) : (PaymentIntent) -> Unit {
    override fun invoke(paymentIntent: PaymentIntent) {
        EventEmitter.emitSwitchPaymentStatus(SwitchPaymentStatus.PaymentStepEvent(PaymentStep.CollectPaymentMethod))
        // The intent is kept in PaymentOperations for the later steps.
        PaymentOperations.pendingPaymentIntent = paymentIntent
        val terminal = Terminal.getInstance()
        val callbacks = PaymentOperations.PaymentIntentCallbackBuilder()
        callbacks.onSuccess = PaymentFlowCollectPaymentMethod(PaymentOperations)
        callbacks.onFailure = PaymentIntentFailureHandler()
        // The Cancelable returned by the SDK is kept so collection can be cancelled later;
        // RefundHandler stores its own in this same field.
        PaymentOperations.pendingRefundCancelable = terminal
            .collectPaymentMethod(paymentIntent, PaymentIntentCallbackAdapter(callbacks))
    }
}
