/*
 * Starts a refund for a PaymentIntent after three checks: the first charge's currency must match
 * the requested currency, that charge must have an id, and the intent must have an id. Any failed
 * check emits a RefundPayment error event and stops. Otherwise it builds refund parameters by
 * intent id and asks the Terminal to collect the refund payment method, keeping the intent and the
 * returned Cancelable in PaymentOperations for later use.
 */
package com.dorterel

import com.dorterel.emitters.EventEmitter
import com.dorterel.model.LocalErrors
import com.dorterel.model.PaymentStep
import com.dorterel.model.SwitchPaymentStatus
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.RefundParameters
import java.util.Locale

class RefundHandler(
    val metadata: String,
    val amount: Double,
    val currency: String
) : (PaymentIntent) -> Unit {
    override fun invoke(pi: PaymentIntent) {
        EventEmitter.emitSwitchPaymentStatus(SwitchPaymentStatus.PaymentStepEvent(PaymentStep.RefundPayment))

        val firstCharge = pi.charges.firstOrNull()
        val chargeId = firstCharge?.id
        val chargeCurrency = firstCharge?.currency?.lowercase()

        // Compared in lower case, so USD matches usd. With no charges, chargeCurrency is null and
        // the mismatch error is reported before the missing charge id check.
        if (chargeCurrency != currency.lowercase(Locale.ROOT)) {
            val errorCode = LocalErrors.REFUND_CURRENCY_MISMATCH
            EventEmitter.emitSwitchPaymentStatus(
                SwitchPaymentStatus.PaymentErrorEvent(
                    PaymentStep.RefundPayment,
                    errorCode,
                    PaymentOperations.refundErrorMessage(errorCode)
                )
            )
            return
        }
        if (chargeId == null) {
            val errorCode = LocalErrors.REFUND_CHARGE_ID_MISSING
            EventEmitter.emitSwitchPaymentStatus(
                SwitchPaymentStatus.PaymentErrorEvent(
                    PaymentStep.RefundPayment,
                    errorCode,
                    PaymentOperations.refundErrorMessage(errorCode)
                )
            )
            return
        }
        val piId = pi.id
        if (piId == null) {
            EventEmitter.emitSwitchPaymentStatus(
                SwitchPaymentStatus.PaymentErrorEvent(PaymentStep.RefundPayment, LocalErrors.NO_PAYMENT_INTENT, null)
            )
            return
        }

        // amount.toLong() drops any fraction, so 1050.9 is sent as 1050.
        val refundParams = RefundParameters.ByPaymentIntentId(
            piId,
            metadata,
            amount.toLong(),
            currency
        ).build()

        PaymentOperations.pendingPaymentIntent = pi
        PaymentOperations.pendingRefundCancelable = Terminal.getInstance().collectRefundPaymentMethod(
            refundParams,
            callback = RefundPaymentCallback(pi)
        )
    }
}
