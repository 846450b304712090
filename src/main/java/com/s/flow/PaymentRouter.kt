/*
 * Forwards completion to the transaction, which appends the skipContactless flag to its
 * completions list.
 */
package com.s.flow

object PaymentRouter {
    /** Ends the transaction's card processing. */
    fun complete(transaction: Transaction, skipContactless: Boolean) {
        transaction.complete(skipContactless)
    }
}
