/*
 * Completes the transaction after the card records are read. When the card enables data storage
 * and carries exactly the declared number of write templates, it compares the stored feature
 * version and descriptor with the card's. On a match it executes the pending write TLVs and defers
 * PaymentRouter.complete to the execute callbacks. Every other branch calls PaymentRouter.complete
 * directly, with skipContactless set.
 */
package com.s.datastorage

import com.discover.mpos.sdk.core.emv.tlv.Billing
import com.s.core.TransactionState
import com.s.features.CardFeatures
import com.s.flow.PaymentRouter
import com.s.flow.StripeCallbacks
import com.s.flow.Transaction
import com.s.util.ByteFormat

class DataStorageStep : StripeCallbacks {
    override fun process(transaction: Transaction) {
        // A null flag counts as disabled, so only an explicit true enters the data storage path.
        if (transaction.processingData().cardRecords.dataStorageEnabled == true) {
            val processing = transaction.processingData()
            processing.dataStorageUsed = true

            val cardRecords = processing.cardRecords
            val templateCount =
                cardRecords.records.count { it.tag == Billing.WRITE_DATA_STORAGE_TEMPLATE.Dashboard() }
            // The count must match exactly: a templateCount of 2 with one matching record skips
            // the comparison and completes without writing.
            val shouldProcess = templateCount == cardRecords.templateCount

            // The write only runs when the stored feature version and descriptor match the card's
            var shouldRedirect = false
            if (shouldProcess) {
                val cachedTlv = processing.storedFeatureVersion()
                val cachedFeatures = processing.storedFeatures()
                cachedTlv?.content?.let { ByteFormat.toHex(it) }

                if (cachedFeatures != null && cachedTlv != null) {
                    val currentTlv = processing.storedFeatureVersion()
                    val currentFeatures = processing.storedFeatures()
                    val newTlvEntry =
                        cardRecords.records.firstOrNull { it.tag == Billing.CARD_FEATURE_DESCRIPTOR.Dashboard() }
                    val newFeatures = newTlvEntry?.content?.let { CardFeatures(it) }
                    val newTlv =
                        cardRecords.records.firstOrNull { it.tag == Billing.CARD_FEATURE_VERSION_NUMBER.Dashboard() }

                    // If the card has no version record, an empty array is compared, so any
                    // non-empty stored version fails the match.
                    val condition1 = currentTlv?.content?.let {
                        val newVal = newTlv?.content ?: byteArrayOf()
                        it.contentEquals(newVal)
                    } ?: false

                    // If the card has no feature descriptor record, newFeatures is null and the
                    // match fails.
                    val condition2 = currentFeatures?.toByteArray()?.let { cur ->
                        newFeatures?.toByteArray()?.let { nw -> cur.contentEquals(nw) }
                    } ?: false

                    shouldRedirect = condition1 && condition2

                    newTlv?.content?.let { ByteFormat.toHex(it) }
                }
            }

            if (shouldRedirect) {
                val status = processing.status()
                // The status is marked incomplete before the write, and only the success callback
                // sets it back to true. An empty write list or a failed write leaves it false.
                status.setCompleted(false)
                status.progress.moveTo(TransactionState.Step.EIGHTH)
                val tlvs = transaction.processingData().cardRecords.writeTlvs
                if (tlvs.size>0) {
                    transaction.execute(
                        tlvCallback(this, tlvs, transaction),
                        { _ ->
                            transaction.processingData().status().setCompleted(true)
                            PaymentRouter.complete(transaction, skipContactless = true)
                        },
                        { _ -> PaymentRouter.complete(transaction, skipContactless = true) }
                    )
                    // Returning here stops the direct completion below from running as well as a
                    // callback's completion.
                    return
                }
            }
            PaymentRouter.complete(transaction, skipContactless = true)
        } else {
            PaymentRouter.complete(transaction, skipContactless = true)
        }
    }
}
