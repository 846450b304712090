package com.s.payment;

/** Held by the mediator's modules. */
public final class PaymentStore {
}
