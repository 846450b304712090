/*
 * Builds a PaymentCollectionHealthLogger from the given HealthLoggerBuilder; each call makes a new
 * logger.
 */
package com.stripe.paymentcollection.dagger

import com.stripe.jvmcore.logging.HealthLoggerBuilder
import com.stripe.paymentcollection.PaymentCollectionHealthLogger

/**
 * Health logging for the payment collection on BBPOS readers.
 */
class BbposPaymentCollectionHealthLoggerModule {
    fun providePaymentCollectionHealthLogger(healthLoggerBuilder: HealthLoggerBuilder): PaymentCollectionHealthLogger =
        PaymentCollectionHealthLogger(healthLoggerBuilder)
}
