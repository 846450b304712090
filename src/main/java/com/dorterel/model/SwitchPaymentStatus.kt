/*
 * Sealed set of payment-flow updates for JS. A step event carries only a PaymentStep, an error
 * event adds a local error and optional text, and a reader message adds the SDK's input options,
 * which may be null.
 */
package com.dorterel.model

import com.stripe.stripeterminal.external.models.ReaderInputOptions

/**
 * What the payment flow reports: a step reached, a step that failed, or a message for the reader's
 * user.
 */
sealed class SwitchPaymentStatus {
    class PaymentStepEvent(val paymentStep: PaymentStep) : SwitchPaymentStatus()

    class PaymentErrorEvent(
        val paymentStep: PaymentStep,
        val errors: LocalErrors,
        val errorMessage: String?,
    ) : SwitchPaymentStatus()

    class ReaderMessageStatus(val message: ReaderMessage, val options: ReaderInputOptions?) : SwitchPaymentStatus()
}
