package com.dorterel

import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Bridges the SDK callback interface to the handler functions held in PaymentIntentCallbackBuilder.
 */
class PaymentIntentCallbackAdapter(
    private val handlers: PaymentOperations.PaymentIntentCallbackBuilder,
) : PaymentIntentCallback {
    override fun onFailure(e: TerminalException) = handlers.onFailure(e)
    override fun onSuccess(paymentIntent: PaymentIntent) = handlers.onSuccess(paymentIntent)
}
