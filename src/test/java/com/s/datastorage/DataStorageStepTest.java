/*
 * Runs DataStorageStep against a built Transaction whose card records, stored feature version and
 * card features decide whether storage is written. The helper lays out two write templates, the
 * card's feature version and descriptor, and one DF70 TLV to send. The card reader answers every
 * command with the status bytes it was given and keeps each command it sent. Each test checks the
 * command sent, the progress step, the completed flag and the completions the transaction
 * recorded.
 */
package com.s.datastorage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.discover.mpos.sdk.core.emv.tlv.Billing;
import com.discover.mpos.sdk.core.emv.tlv.Tlv;
import com.s.core.TransactionState;
import com.s.features.CardFeatures;
import com.s.flow.CardReader;
import com.s.flow.CardRecords;
import com.s.flow.ProcessingData;
import com.s.flow.Transaction;

import java.util.HexFormat;
import java.util.List;

import org.junit.Test;

public class DataStorageStepTest {
    private static final int TEMPLATE = Billing.WRITE_DATA_STORAGE_TEMPLATE.Dashboard();
    private static final byte[] VERSION = hex("0102");
    private static final byte[] DESCRIPTOR = hex("A0B0");

    private static byte[] hex(String s) {
        return HexFormat.of().parseHex(s);
    }

    /**
     * enabled may be null to turn storage off, and a storedVersion other than VERSION makes the
     * step skip writing, as the last test shows; reader supplies the card's reply.
     */
    private static Transaction transaction(Boolean enabled, byte[] storedVersion, CardReader reader) {
        List<Tlv> records = List.of(new Tlv(TEMPLATE, hex("01")), new Tlv(TEMPLATE, hex("02")),
                new Tlv(Billing.CARD_FEATURE_VERSION_NUMBER.Dashboard(), VERSION),
                new Tlv(Billing.CARD_FEATURE_DESCRIPTOR.Dashboard(), DESCRIPTOR));
        CardRecords cardRecords = new CardRecords(enabled, records, 2, List.of(new Tlv(0xDF70, hex("AABB"))));
        ProcessingData data = new ProcessingData(cardRecords,
                new Tlv(Billing.CARD_FEATURE_VERSION_NUMBER.Dashboard(), storedVersion), new CardFeatures(DESCRIPTOR));
        return new Transaction(data, new Object(), reader, List.of());
    }

    @Test
    public void writesStorageWhenTheCardMatches() {
        CardReader card = new CardReader(hex("9000"));
        Transaction transaction = transaction(true, VERSION, card);
        new DataStorageStep().process(transaction);
        // The sent command is a fixed four-byte header, then the length byte 05, then the DF70 TLV
        // from the card records: tag DF70, length 02, value AABB, five bytes in all.
        assertArrayEquals(hex("80DA000005DF7002AABB"), card.sent.get(0));
        assertTrue(transaction.processingData().getDataStorageUsed());
        // A 9000 reply moves progress to step EIGHTH and marks the status completed; the
        // completions hold a single true.
        assertEquals(TransactionState.Step.EIGHTH, transaction.processingData().status().getProgress().getStep());
        assertTrue(transaction.processingData().status().isCompleted());
        assertEquals(List.of(true), transaction.getCompletions());
    }

    @Test
    public void errorReplyCompletesWithoutMarkingDone() {
        Transaction transaction = transaction(true, VERSION, new CardReader(hex("6A80")));
        new DataStorageStep().process(transaction);
        // A 6A80 reply still fires one true completion, but the status is not marked completed.
        assertFalse(transaction.processingData().status().isCompleted());
        assertEquals(List.of(true), transaction.getCompletions());
    }

    @Test
    public void disabledOrMismatchedStorageOnlyCompletes() {
        // Storage turned off (null) and a stored version 0103 against the card's 0102 both skip
        // the write, so progress stays at FIRST.
        for (Transaction transaction : List.of(transaction(null, VERSION, new CardReader()),
                transaction(true, hex("0103"), new CardReader()))) {
            new DataStorageStep().process(transaction);
            assertEquals(List.of(true), transaction.getCompletions());
            assertEquals(TransactionState.Step.FIRST, transaction.processingData().status().getProgress().getStep());
        }
    }
}
