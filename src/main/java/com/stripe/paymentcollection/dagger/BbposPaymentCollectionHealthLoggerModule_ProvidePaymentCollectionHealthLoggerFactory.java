/*
 * Supplies a PaymentCollectionHealthLogger to dependency injection by taking a HealthLoggerBuilder
 * from its provider and passing it to the module instance it holds. Each get() fetches the builder
 * again and calls the module again, with no caching here, and a null result fails in
 * checkNotNullFromProvides.
 */
package com.stripe.paymentcollection.dagger;

import com.stripe.jvmcore.logging.HealthLoggerBuilder;
import com.stripe.paymentcollection.PaymentCollectionHealthLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BbposPaymentCollectionHealthLoggerModule_ProvidePaymentCollectionHealthLoggerFactory implements Factory<PaymentCollectionHealthLogger> {
  /**
   * Held because the provider method is an instance method on this module, not a static one.
   */
  private final BbposPaymentCollectionHealthLoggerModule module;

  private final Provider<HealthLoggerBuilder> healthLoggerBuilderProvider;

  public BbposPaymentCollectionHealthLoggerModule_ProvidePaymentCollectionHealthLoggerFactory(
      BbposPaymentCollectionHealthLoggerModule module,
      Provider<HealthLoggerBuilder> healthLoggerBuilderProvider) {
    this.module = module;
    this.healthLoggerBuilderProvider = healthLoggerBuilderProvider;
  }

  @Override
  public PaymentCollectionHealthLogger get() {
    return providePaymentCollectionHealthLogger(module, healthLoggerBuilderProvider.get());
  }

  /**
   * Only stores the arguments; the builder is not requested until get() runs.
   */
  public static BbposPaymentCollectionHealthLoggerModule_ProvidePaymentCollectionHealthLoggerFactory create(
      BbposPaymentCollectionHealthLoggerModule module,
      Provider<HealthLoggerBuilder> healthLoggerBuilderProvider) {
    return new BbposPaymentCollectionHealthLoggerModule_ProvidePaymentCollectionHealthLoggerFactory(module, healthLoggerBuilderProvider);
  }

  public static PaymentCollectionHealthLogger providePaymentCollectionHealthLogger(
      BbposPaymentCollectionHealthLoggerModule instance,
      HealthLoggerBuilder healthLoggerBuilder) {
    // Also callable directly with an already-built builder, bypassing the provider.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentCollectionHealthLogger(healthLoggerBuilder));
  }
}
