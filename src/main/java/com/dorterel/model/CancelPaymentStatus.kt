/*
 * Steps reported while cancelling a payment intent; each string equals its constant's name.
 */
package com.dorterel.model

import androidx.annotation.Keep

/**
 * stringName is the "step" value that JS receives with onCancelPayment.
 */
@Keep
enum class CancelPaymentStatus(val stringName: String) {
    CancelPaymentIntent("CancelPaymentIntent"),
    CancelPaymentIntentFinished("CancelPaymentIntentFinished"),
}
