/*
 * Two event shapes for a cancellation: the step alone, or the step with its local error and an
 * optional message.
 */
package com.dorterel.model

/**
 * What onCancelPayment reports: a step reached, or a step that failed with an error.
 */
sealed class CancelPaymentEvent {
    class CancelPaymentStepStatus(val paymentStep: CancelPaymentStatus) : CancelPaymentEvent()

    class CancelPaymentErrorStatus(
        val paymentStep: CancelPaymentStatus,
        val errors: LocalErrors,
        val errorMessage: String?,
    ) : CancelPaymentEvent()
}
