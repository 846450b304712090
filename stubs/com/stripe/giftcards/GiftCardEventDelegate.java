// Stand-in for the payment-terminal SDK's gift-card event delegate (the gift-card feature is not part of this app).
package com.stripe.giftcards;

public interface GiftCardEventDelegate {
}
