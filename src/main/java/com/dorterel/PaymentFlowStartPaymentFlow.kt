package com.dorterel

import com.dorterel.emitters.EventEmitter
import com.dorterel.model.PaymentStep
import com.dorterel.model.SwitchPaymentStatus
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.models.PaymentIntent

class PaymentFlowStartPaymentFlow(private val receiver: PaymentFlow) : (PaymentIntent) -> Unit {
    override fun invoke(paymentIntent: PaymentIntent) {
        EventEmitter.emitSwitchPaymentStatus(SwitchPaymentStatus.PaymentStepEvent(PaymentStep.CollectPaymentMethod))
        // The intent is kept in PaymentFlow for the later steps.
        PaymentFlow.pendingPaymentIntent = paymentIntent
        val terminal = Terminal.getInstance()
        val callbacks = PaymentFlow.CallbackHandlers()
        callbacks.onSuccess = PaymentFlowCollectPaymentMethod(PaymentFlow)
        callbacks.onFailure = PaymentIntentFailureHandler()
        // The Cancelable from collectPaymentMethod is stored in pendingRefundCancelable, the same
        // field the refund flow uses.
        PaymentFlow.pendingRefundCancelable = terminal
            .collectPaymentMethod(paymentIntent, PaymentIntentCallbackAdapter(callbacks))
    }
}
