/*
 * A step runs only when the step before it calls the transaction's proceed.
 */
package com.s.flow

/** A step of a transaction. */
interface StripeCallbacks {
    fun process(transaction: Transaction)
}
