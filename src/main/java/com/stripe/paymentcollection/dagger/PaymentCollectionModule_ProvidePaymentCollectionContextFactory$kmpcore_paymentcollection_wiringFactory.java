/*
 * Provides PaymentCollectionCoordinator.PaymentCollectionContext.Factory by passing the
 * PaymentCollectionStateMachine provider, not a state machine, to
 * PaymentCollectionModule.INSTANCE. Because only the provider is handed over, building this
 * factory obtains no state machine; whatever the module returns decides when, and how often, one
 * is requested. A null result from the module fails in checkNotNullFromProvides.
 */
package com.stripe.paymentcollection.dagger;

import com.stripe.paymentcollection.PaymentCollectionCoordinator;
import com.stripe.paymentcollection.PaymentCollectionStateMachine;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentCollectionModule_ProvidePaymentCollectionContextFactory$kmpcore_paymentcollection_wiringFactory implements Factory<PaymentCollectionCoordinator.PaymentCollectionContext.Factory> {
  private final Provider<PaymentCollectionStateMachine> paymentCollectionStateMachineProvider;

  public PaymentCollectionModule_ProvidePaymentCollectionContextFactory$kmpcore_paymentcollection_wiringFactory(
      Provider<PaymentCollectionStateMachine> paymentCollectionStateMachineProvider) {
    this.paymentCollectionStateMachineProvider = paymentCollectionStateMachineProvider;
  }

  @Override
  public PaymentCollectionCoordinator.PaymentCollectionContext.Factory get() {
    // Passes the provider itself, without calling get(), so this call creates no state machine.
    return providePaymentCollectionContextFactory$kmpcore_paymentcollection_wiring(paymentCollectionStateMachineProvider);
  }

  public static PaymentCollectionModule_ProvidePaymentCollectionContextFactory$kmpcore_paymentcollection_wiringFactory create(
      Provider<PaymentCollectionStateMachine> paymentCollectionStateMachineProvider) {
    return new PaymentCollectionModule_ProvidePaymentCollectionContextFactory$kmpcore_paymentcollection_wiringFactory(paymentCollectionStateMachineProvider);
  }

  /**
   * Takes javax.inject.Provider, so the stored dagger.internal.Provider is accepted here as its
   * subtype, and direct callers can pass any javax.inject.Provider.
   */
  public static PaymentCollectionCoordinator.PaymentCollectionContext.Factory providePaymentCollectionContextFactory$kmpcore_paymentcollection_wiring(
      javax.inject.Provider<PaymentCollectionStateMachine> paymentCollectionStateMachineProvider) {
    return Preconditions.checkNotNullFromProvides(PaymentCollectionModule.INSTANCE.providePaymentCollectionContextFactory$kmpcore_paymentcollection_wiring(paymentCollectionStateMachineProvider));
  }
}
