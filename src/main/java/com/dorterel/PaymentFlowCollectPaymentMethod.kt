/*
 * Success step after a payment method is collected. It reports the ProcessPayment step, then asks
 * the Terminal to confirm the intent, with PaymentFlowProcessPayment taking success and
 * ProcessPaymentFailureHandler taking failure.
 */
package com.dorterel

import com.dorterel.emitters.EventEmitter
import com.dorterel.model.PaymentStep
import com.dorterel.model.SwitchPaymentStatus
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.models.PaymentIntent

class PaymentFlowCollectPaymentMethod(private val receiver: PaymentOperations) : (PaymentIntent) -> Unit {
    override fun invoke(paymentIntent: PaymentIntent) {
        EventEmitter.emitSwitchPaymentStatus(SwitchPaymentStatus.PaymentStepEvent(PaymentStep.ProcessPayment))
        val terminal = Terminal.getInstance()
        val callbacks = PaymentOperations.PaymentIntentCallbackBuilder()
        callbacks.onSuccess = PaymentFlowProcessPayment(PaymentOperations)
        callbacks.onFailure = ProcessPaymentFailureHandler()
        // The adapter forwards the SDK's success and failure calls to the builder's two functions.
        terminal.confirmPaymentIntent(paymentIntent, PaymentIntentCallbackAdapter(callbacks))
    }
}
