/*
 * Calls the Dagger-generated factories directly, without a component, to check what each one
 * provides. Factories that need inputs take them as Provider lambdas. A test can therefore hand in
 * a fixed object and check that it comes back unchanged, or count how often the provider is asked.
 */
package com.stripe

import com.stripe.jvmcore.logging.HealthLoggerBuilder
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_Default_ProvideMonitorLogSystemFactoryFactory
import com.stripe.paymentcollection.PaymentCollectionEventDelegate
import com.stripe.paymentcollection.PaymentCollectionStateMachine
import com.stripe.paymentcollection.dagger.BbposPaymentCollectionHealthLoggerModule
import com.stripe.paymentcollection.dagger.BbposPaymentCollectionHealthLoggerModule_ProvidePaymentCollectionHealthLoggerFactory
import com.stripe.paymentcollection.dagger.PaymentCollectionModule_ProvideGiftCardEventDelegateFactory
import com.stripe.paymentcollection.dagger.`PaymentCollectionModule_ProvidePaymentCollectionContextFactory$kmpcore_paymentcollection_wiringFactory`
import com.stripe.paymentcollection.dagger.PaymentCollectionModule_ProvidePaymentCollectionScopeFactory
import dagger.internal.Provider
import kotlinx.coroutines.isActive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class DaggerFactoriesTest {
    @Test
    fun factoriesGiveTheirModulesObjects() {
        assertTrue(MonitorLogSystemModule_Default_ProvideMonitorLogSystemFactoryFactory().get() != null)
        // The scope factory hands out a coroutine scope that is still active when it is returned.
        assertTrue(PaymentCollectionModule_ProvidePaymentCollectionScopeFactory.create().get().isActive)

        val delegate = object : PaymentCollectionEventDelegate {}
        // The gift card delegate factory returns the provided delegate itself, not a wrapper.
        assertSame(delegate, PaymentCollectionModule_ProvideGiftCardEventDelegateFactory.create(Provider { delegate }).get())

        val builder = HealthLoggerBuilder()
        val logger = BbposPaymentCollectionHealthLoggerModule_ProvidePaymentCollectionHealthLoggerFactory
            .create(BbposPaymentCollectionHealthLoggerModule(), Provider { builder }).get()
        // The health logger is built around the same HealthLoggerBuilder instance that was
        // provided.
        assertSame(builder, logger.healthLoggerBuilder)
    }

    @Test
    fun contextFactoryAsksForAStateMachineOnlyWhenItCreatesAContext() {
        var asked = 0
        // Getting the context factory must not ask the provider; a state machine is fetched only
        // inside create.
        val factory = `PaymentCollectionModule_ProvidePaymentCollectionContextFactory$kmpcore_paymentcollection_wiringFactory`
            .create(Provider { asked++; PaymentCollectionStateMachine() }).get()
        assertEquals(0, asked)

        // Each create asks the provider again, so two contexts hold two distinct state machines
        // and the count reaches 2.
        assertNotSame(factory.create().stateMachine, factory.create().stateMachine)
        assertEquals(2, asked)
    }
}
