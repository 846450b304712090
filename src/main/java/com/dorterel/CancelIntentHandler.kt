/*
 * Handler for a PaymentIntent result that ignores the intent and emits only a
 * CancelPaymentIntentFinished step status through EventEmitter.
 */
package com.dorterel

import com.dorterel.emitters.EventEmitter
import com.dorterel.model.CancelPaymentEvent
import com.dorterel.model.CancelPaymentStatus
import com.stripe.stripeterminal.external.models.PaymentIntent

class CancelIntentHandler : (PaymentIntent) -> Unit {
    override fun invoke(intent: PaymentIntent) {
        EventEmitter.emitCancelPaymentStatus(
            CancelPaymentEvent.CancelPaymentStepStatus(CancelPaymentStatus.CancelPaymentIntentFinished)
        )
    }
}
