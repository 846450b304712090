package com.s.flow

import com.discover.mpos.sdk.core.emv.tlv.Tlv
import com.s.core.TransactionState
import com.s.features.CardFeatures

/**
 * The data a transaction works on: the card's records (W), whether data storage is in use (K),
 * the stored card feature version (q) and descriptor (o), the status (s) and the recovered
 * public key (x_2).
 */
class ProcessingData(
    var W: CardRecords,
    private val featureVersion: Tlv? = null,
    private val features: CardFeatures? = null
) {
    var K: Boolean = false
    var x_2: ByteArray? = null
    private val status = TxStatus()

    fun q(): Tlv? = featureVersion

    fun o(): CardFeatures? = features

    fun s(): TxStatus = status
}

/** The records read from the card, how many data-storage templates it declares and the TLVs to write. */
class CardRecords(
    val dataStorageEnabled: Boolean?,
    val records: List<Tlv>,
    val templateCount: Int,
    val writeTlvs: List<Tlv> = emptyList()
)

class TxStatus {
    private var completed = true
    val progress = Progress()

    fun setCompleted(completed: Boolean) {
        this.completed = completed
    }

    fun isCompleted(): Boolean = completed
}

class Progress {
    var step: TransactionState.Step = TransactionState.Step.FIRST
        private set

    fun moveTo(step: TransactionState.Step) {
        this.step = step
    }
}
