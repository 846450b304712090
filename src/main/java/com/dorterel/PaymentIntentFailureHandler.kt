/*
 * Turns a collect-payment-method failure from the Terminal SDK into a payment error event for JS.
 * An error code with no local counterpart arrives as OTHER, and the SDK's message is passed on
 * unchanged.
 */
package com.dorterel

import com.dorterel.emitters.EventEmitter
import com.dorterel.model.PaymentStep
import com.dorterel.model.SwitchPaymentStatus
import com.dorterel.utils.ErrorMapper
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Failure callback for collectPaymentMethod: maps the SDK error code to a local error under
 * CollectPaymentMethod and forwards the message.
 */
class PaymentIntentFailureHandler : (TerminalException) -> Unit {
    override fun invoke(e: TerminalException) {
        EventEmitter.emitSwitchPaymentStatus(
            SwitchPaymentStatus.PaymentErrorEvent(
                PaymentStep.CollectPaymentMethod,
                ErrorMapper.toLocalError(e.errorCode),
                e.errorMessage
            )
        )
    }
}
