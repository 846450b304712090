/*
 * Holds only the step enum; Progress starts at FIRST and changes only through moveTo.
 */
package com.s.core

class TransactionState {
    /** The steps of a transaction's progress. */
    enum class Step { FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH, EIGHTH }
}
