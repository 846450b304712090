/*
 * Mutable holders for one transaction's card data and progress. ProcessingData owns a single
 * TxStatus, which owns a single Progress, so every caller of status() sees the same step and
 * completion flag.
 */
package com.s.flow

import com.discover.mpos.sdk.core.emv.tlv.Tlv
import com.s.core.TransactionState
import com.s.features.CardFeatures

/**
 * The data a transaction works on: the card's records, whether data storage is in use,
 * the stored card feature version and descriptor, the status and the recovered
 * public key.
 */
class ProcessingData(
    var cardRecords: CardRecords,
    private val featureVersion: Tlv? = null,
    private val features: CardFeatures? = null
) {
    var dataStorageUsed: Boolean = false
    var recoveredPublicKey: ByteArray? = null
    private val status = TxStatus()

    fun storedFeatureVersion(): Tlv? = featureVersion

    fun storedFeatures(): CardFeatures? = features

    fun status(): TxStatus = status
}

/** The records read from the card, how many data-storage templates it declares and the TLVs to write. */
class CardRecords(
    val dataStorageEnabled: Boolean?,
    val records: List<Tlv>,
    val templateCount: Int,
    val writeTlvs: List<Tlv> = emptyList()
)

class TxStatus {
    /**
     * A status starts out completed, so it reads as done until setCompleted(false) is called.
     */
    private var completed = true
    val progress = Progress()

    fun setCompleted(completed: Boolean) {
        this.completed = completed
    }

    fun isCompleted(): Boolean = completed
}

class Progress {
    /**
     * The step starts at FIRST and changes only through moveTo, which accepts any step in any
     * order.
     */
    var step: TransactionState.Step = TransactionState.Step.FIRST
        private set

    fun moveTo(step: TransactionState.Step) {
        this.step = step
    }
}
