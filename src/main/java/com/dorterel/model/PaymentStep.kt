/*
 * Each stringName equals its constant's name, but renaming a constant leaves the value JS sees
 * unchanged unless the string is edited as well.
 */
package com.dorterel.model

import androidx.annotation.Keep

/**
 * stringName is the "step" value that JS receives.
 */
@Keep
enum class PaymentStep(val stringName: String) {
    RetrievePayment("RetrievePayment"),
    CollectPaymentMethod("CollectPaymentMethod"),
    ProcessPayment("ProcessPayment"),
    RequestPaymentInput("RequestPaymentInput"),
    CancelPayment("CancelPayment"),
    CancelRefund("CancelRefund"),
    RefundPayment("RefundPayment"),
}
