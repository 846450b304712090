/*
 * Provides the CoroutineScope qualified as PaymentCollection by delegating to
 * PaymentCollectionModule.INSTANCE, with checkNotNullFromProvides rejecting a null scope. The
 * factory holds no state, so create() hands out one shared instance from InstanceHolder.
 */
package com.stripe.paymentcollection.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.stripe.jvmcore.dagger.PaymentCollection")
@DaggerGenerated
public final class PaymentCollectionModule_ProvidePaymentCollectionScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return providePaymentCollectionScope();
  }

  public static PaymentCollectionModule_ProvidePaymentCollectionScopeFactory create() {
    // InstanceHolder's field is built the first time it is read, through the JVM's lazy class
    // initialization.
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope providePaymentCollectionScope() {
    return Preconditions.checkNotNullFromProvides(PaymentCollectionModule.INSTANCE.providePaymentCollectionScope());
  }

  public static final class InstanceHolder {
    static final PaymentCollectionModule_ProvidePaymentCollectionScopeFactory INSTANCE = new PaymentCollectionModule_ProvidePaymentCollectionScopeFactory();
  }
}
