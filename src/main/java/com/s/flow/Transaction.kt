/*
 * Drives a card transaction as a chain of steps: proceed runs the next listed step, and execute
 * sends one command through the reader and routes the reply. completions keeps every
 * skipContactless flag passed to complete, in call order.
 */
package com.s.flow

import com.discover.mpos.sdk.card.apdu.error.ApduError

/**
 * A card transaction: its processing data and parameters, the card reader it talks through and
 * the steps that run one after another as each step proceeds.
 */
class Transaction(
    private val processingData: ProcessingData,
    private val params: Any,
    private val reader: CardReader,
    private val steps: List<StripeCallbacks> = emptyList()
) {
    /**
     * Index of the step to run next; it only grows, so each step runs at most once.
     */
    private var next = 0

    /** The skipContactless flag of each completion, in order. */
    val completions = mutableListOf<Boolean>()

    fun processingData(): ProcessingData = processingData

    fun params(): Any = params

    /** Runs the next step, if any. */
    fun proceed() {
        if (next < steps.size) {
            // The index advances before the step runs, so a step that calls proceed reaches the
            // next step rather than itself.
            steps[next++].process(this)
        }
    }

    fun complete(skipContactless: Boolean) {
        completions.add(skipContactless)
    }

    /** Sends a command to the card: status 9000 hands the data to onOk, anything else an error to onErr. */
    fun execute(command: ByteArray, onOk: (ByteArray) -> Unit, onErr: (Throwable) -> Unit) {
        val reply = try {
            reader.transceive(command)
        } catch (e: Exception) {
            onErr(e)
            // Returning here keeps onOk from running when transceive has thrown.
            return
        }
        // A null reply counts as length zero and fails the 9000 check.
        val n = reply?.size ?: 0
        if (n >= 2 && reply!![n - 2] == 0x90.toByte() && reply[n - 1] == 0.toByte()) {
            // Example: the reply 01 02 90 00 gives onOk the two bytes 01 02.
            onOk(reply.copyOf(n - 2))
        } else {
            val error = ApduError(reply)
            onErr(IllegalStateException("Card answered $error"))
        }
    }
}
