/*
 * Failure handler for the confirmation step: it reports a ProcessPayment PaymentErrorEvent, with
 * the SDK error code mapped to a local error and the SDK message passed through.
 */
package com.dorterel

import com.dorterel.emitters.EventEmitter
import com.dorterel.model.PaymentStep
import com.dorterel.model.SwitchPaymentStatus
import com.dorterel.utils.ErrorMapper
import com.stripe.stripeterminal.external.models.TerminalException

class ProcessPaymentFailureHandler : (TerminalException) -> Unit {
    override fun invoke(e: TerminalException) {
        EventEmitter.emitSwitchPaymentStatus(
            SwitchPaymentStatus.PaymentErrorEvent(
                PaymentStep.ProcessPayment,
                ErrorMapper.toLocalError(e.errorCode),
                e.errorMessage
            )
        )
    }
}
