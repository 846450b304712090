/*
 * Provides the GiftCardEventDelegate by handing the PaymentCollectionEventDelegate from its
 * provider to PaymentCollectionModule.INSTANCE, so the gift-card delegate is derived from the
 * payment-collection one.
 */
package com.stripe.paymentcollection.dagger;

import com.stripe.giftcards.GiftCardEventDelegate;
import com.stripe.paymentcollection.PaymentCollectionEventDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the Singleton scope as metadata only; this factory does no caching itself, and each
 * get() asks the provider and the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PaymentCollectionModule_ProvideGiftCardEventDelegateFactory implements Factory<GiftCardEventDelegate> {
  private final Provider<PaymentCollectionEventDelegate> eventDelegateProvider;

  public PaymentCollectionModule_ProvideGiftCardEventDelegateFactory(
      Provider<PaymentCollectionEventDelegate> eventDelegateProvider) {
    this.eventDelegateProvider = eventDelegateProvider;
  }

  @Override
  public GiftCardEventDelegate get() {
    return provideGiftCardEventDelegate(eventDelegateProvider.get());
  }

  public static PaymentCollectionModule_ProvideGiftCardEventDelegateFactory create(
      Provider<PaymentCollectionEventDelegate> eventDelegateProvider) {
    return new PaymentCollectionModule_ProvideGiftCardEventDelegateFactory(eventDelegateProvider);
  }

  /**
   * Fails through checkNotNullFromProvides if the module returns null.
   */
  public static GiftCardEventDelegate provideGiftCardEventDelegate(
      PaymentCollectionEventDelegate eventDelegate) {
    return Preconditions.checkNotNullFromProvides(PaymentCollectionModule.INSTANCE.provideGiftCardEventDelegate(eventDelegate));
  }
}
