/*
 * Supplies the payment collection's wiring: a coroutine scope on Dispatchers.Default's shared
 * background pool, the event delegate reused as the gift-card delegate, and a context factory that
 * pulls a state machine from a provider. The JvmName annotation fixes the Java-visible name of the
 * factory method.
 */
package com.stripe.paymentcollection.dagger

import com.stripe.giftcards.GiftCardEventDelegate
import com.stripe.paymentcollection.PaymentCollectionCoordinator
import com.stripe.paymentcollection.PaymentCollectionEventDelegate
import com.stripe.paymentcollection.PaymentCollectionStateMachine
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object PaymentCollectionModule {
    /**
     * One failed job does not cancel the others running in the scope.
     */
    fun providePaymentCollectionScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * The payment collection's event delegate also serves gift-card events.
     */
    fun provideGiftCardEventDelegate(eventDelegate: PaymentCollectionEventDelegate): GiftCardEventDelegate = eventDelegate

    /**
     * Each context the factory creates asks the provider for its state machine.
     */
    @JvmName("providePaymentCollectionContextFactory\$kmpcore_paymentcollection_wiring")
    fun providePaymentCollectionContextFactory(
        paymentCollectionStateMachineProvider: Provider<PaymentCollectionStateMachine>,
    ): PaymentCollectionCoordinator.PaymentCollectionContext.Factory =
        PaymentCollectionCoordinator.PaymentCollectionContext.Factory {
            // get runs inside the lambda, once per created context, not once when the factory is
            // built, so the provider's binding decides whether contexts share a state machine.
            PaymentCollectionCoordinator.PaymentCollectionContext(paymentCollectionStateMachineProvider.get())
        }
}
