/*
 * Pairs a PaymentStore with an untyped config object; both are fixed when the object is
 * constructed.
 */
package com.s.payment;

/** The state of a PaymentStore and its settings. */
public final class PaymentState {
    public final PaymentStore store;
    public final Object config;

    public PaymentState(PaymentStore store, Object config) {
        this.store = store;
        this.config = config;
    }
}
