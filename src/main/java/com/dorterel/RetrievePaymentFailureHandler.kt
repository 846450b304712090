/*
 * Failure handler for retrieving a payment: it reports a RetrievePayment PaymentErrorEvent, with
 * the SDK error code mapped to a local error and the SDK message passed through.
 */
package com.dorterel

import com.dorterel.emitters.EventEmitter
import com.dorterel.model.PaymentStep
import com.dorterel.model.SwitchPaymentStatus
import com.dorterel.utils.ErrorMapper
import com.stripe.stripeterminal.external.models.TerminalException

class RetrievePaymentFailureHandler : (TerminalException) -> Unit {
    override fun invoke(e: TerminalException) {
        EventEmitter.emitSwitchPaymentStatus(
            SwitchPaymentStatus.PaymentErrorEvent(
                PaymentStep.RetrievePayment,
                ErrorMapper.toLocalError(e.errorCode),
                e.errorMessage
            )
        )
    }
}
