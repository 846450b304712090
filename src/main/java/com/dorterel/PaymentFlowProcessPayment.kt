/*
 * Last success step of the payment flow. It turns the confirmed PaymentIntent into an
 * onCapturePayment event carrying the intent id and its charges, each reduced to a map of id,
 * status, method type, currency, statement descriptor and the charge's toString text.
 */
package com.dorterel

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableNativeArray
import com.dorterel.emitters.EventEmitter
import com.dorterel.model.EventName
import com.stripe.stripeterminal.external.models.PaymentIntent

class PaymentFlowProcessPayment(private val receiver: PaymentOperations) : (PaymentIntent) -> Unit {
    override fun invoke(paymentIntent: PaymentIntent) {
        // A null id is sent as the literal "unknown", not left out.
        val intentId = paymentIntent.id ?: "unknown"

        val charges = paymentIntent.charges
        val chargeArray: WritableNativeArray = if (charges != null) {
            // SDK type names are renamed, so card_present becomes cardPresent; any other or
            // missing type becomes "N/A".
            val chargeList = charges.map { charge ->
                mapOf(
                    "stripeId" to charge.id,
                    "status" to charge.status,
                    "paymentMethodType" to when (charge.paymentMethodDetails?.type?.typeName) {
                        "card_present" -> "cardPresent"
                        "interac_present" -> "interacPresent"
                        else -> "N/A"
                    },
                    "currency" to charge.currency,
                    "calculatedStatementDescriptor" to charge.calculatedStatementDescriptor,
                    "originalDataAsString" to charge.toString()
                )
            }
            Arguments.makeNativeArray(chargeList)
        } else {
            // With no charges the event still carries an empty paymentIntentCharges array.
            Arguments.makeNativeArray(emptyList<Any>())
        }

        // Nothing is sent when no EventEmitter module is set.
        EventEmitter.module?.sendEvent(
            EventName.onCapturePayment,
            Arguments.makeNativeMap(
                mapOf(
                    "paymentIntentToken" to intentId,
                    "paymentIntentCharges" to chargeArray
                )
            )
        )
    }
}
