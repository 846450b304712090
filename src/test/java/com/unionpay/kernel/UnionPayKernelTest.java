/*
 * Tests the transaction kernel's command building, application selection and terminal-limit checks
 * against an in-memory transmitter instead of a card. Each test drives a TransactionFlow whose
 * terminalData and cardData maps the test fills by hand. The transmitter is a lambda that gets the
 * raw command bytes and returns canned reply bytes, so the tests can check both what was sent and
 * how each reply is sorted into success, next-application, abort or exception. UPContactlessResult
 * collects the command, status word, outcome and error code of a select.
 */
package com.unionpay.kernel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.unionpay.kernel.apdu.APDUCommand;
import com.unionpay.kernel.common.ErrorCode;
import com.unionpay.kernel.common.KernelConstants;
import com.unionpay.kernel.exception.KernelException;
import com.unionpay.kernel.exception.ValidationException;
import com.unionpay.kernel.kernel.Outcome;
import com.unionpay.kernel.kernel.UPContactlessResult;
import com.unionpay.kernel.process.TransactionFlow;

import java.util.HashMap;
import java.util.HexFormat;

import org.junit.Before;
import org.junit.Test;

public class UnionPayKernelTest {
    /**
     * Eight-byte application identifier; it is both the selected AID and the value the reply is
     * expected to echo.
     */
    private static final byte[] AID = hex("A000000333010101");
    /**
     * Canned select reply body without a status word; each test appends the status it wants to
     * simulate.
     */
    private static final String FCI = "6F148408A000000333010101" + "A5085003555049" + "9F3800";
    private final TransactionFlow flow = new TransactionFlow();
    private final UPContactlessResult result = new UPContactlessResult();

    private static byte[] hex(String s) {
        return HexFormat.of().parseHex(s);
    }

    /**
     * Each test starts from empty terminal and card data, which the missing-key checks in
     * checksTerminalLimitsAndSetsTtqBits rely on.
     */
    @Before
    public void setUp() {
        flow.terminalData = new HashMap<>();
        flow.cardData = new HashMap<>();
    }

    @Test
    public void buildsShortAndExtendedCommands() {
        // Short form: four header bytes, a one-byte Lc of 07, the seven data bytes and a trailing
        // 00, so the data starts at offset 5.
        assertEquals("APDUCommand: 00A4040007A000000333010100 [dataOffset: 5]",
                new APDUCommand(0, 0xA4, 4, 7, hex("A0000003330101")).toString());
        // With no data there is no Lc or trailing byte, only the four header bytes, and dataOffset
        // is 0.
        assertEquals("APDUCommand: 80CA9F00 [dataOffset: 0]", new APDUCommand(0x80, 0xCA, 0x9F, 0, null).toString());
        // A 300-byte body no longer fits a one-byte Lc: the length is written as three bytes 00 01
        // 2C (0x012C = 300), so data starts at 7 and the buffer is 4 + 3 + 300 + 1 = 308 bytes.
        APDUCommand extended = new APDUCommand(0, 0xD6, 0, 300, new byte[300]);
        assertEquals(308, extended.buffer.length);
        assertEquals(7, extended.dataOffset);
        assertArrayEquals(hex("00012C"), java.util.Arrays.copyOfRange(extended.buffer, 4, 7));
        // 65536 does not fit the two-byte extended length, so the constructor rejects it.
        assertThrows(IllegalArgumentException.class, () -> new APDUCommand(0, 0, 0, 65536, null));
    }

    @Test
    public void selectsTheAid() throws KernelException {
        flow.terminalData.put(KernelConstants.aidKey, AID);
        byte[][] sent = new byte[1][];
        // The array cell lets the lambda hand the sent command back to the test.
        flow.selectAid(command -> {
            sent[0] = command;
            return hex(FCI + "9000");
        }, result);
        // The eight AID bytes go out with Lc 08 and a trailing 00, and the result keeps exactly
        // the bytes that were transmitted.
        assertArrayEquals(hex("00A4040008A00000033301010100"), result.command);
        assertArrayEquals(result.command, sent[0]);
        assertArrayEquals(hex("9000"), result.statusWord);
        // A null outcome and error code is how a successful select is reported; only failures set
        // them.
        assertNull(result.outcome);
        assertNull(result.errorCode);
        assertArrayEquals(AID, flow.terminalData.get(KernelConstants.aidKey));
        // Tags from the reply are stored in cardData keyed by their hex tag string, here 84 and
        // 50.
        assertArrayEquals(AID, flow.cardData.get("84"));
        assertArrayEquals(hex("555049"), flow.cardData.get("50"));
    }

    @Test
    public void selectWithoutAidErrorStatusOrShortReply() throws KernelException {
        // Without an AID the flow must abort before transmitting, so any call to this transmitter
        // fails the test.
        flow.selectAid(command -> {
            throw new AssertionError("nothing is sent without an AID");
        }, result);
        assertEquals(Outcome.ABORTED, result.outcome);
        assertEquals(ErrorCode.AID_MISSING, result.errorCode);

        flow.terminalData.put(KernelConstants.aidKey, AID);
        // A non-success status word is not an exception: the flow reports TRYNEXT and keeps the
        // status word.
        flow.selectAid(command -> hex("6A82"), result);
        assertEquals(Outcome.TRYNEXT, result.outcome);
        assertArrayEquals(hex("6A82"), result.statusWord);

        flow.terminalData.put(KernelConstants.aidKey, AID);
        // A one-byte reply is too short to hold a status word, which the flow reports by throwing
        // with NO_RESPONSE.
        KernelException e = assertThrows(KernelException.class, () -> flow.selectAid(command -> hex("90"), result));
        assertEquals(ErrorCode.NO_RESPONSE, e.errorCode);
        // Only the AID entry is left, so the failed select added nothing to the terminal data.
        assertEquals(1, flow.terminalData.size());
    }

    @Test
    public void checksTerminalLimitsAndSetsTtqBits() throws ValidationException {
        // The checks run in a fixed order and return the first problem: DF02 missing, amount above
        // DF02, terminal property missing, DF01 missing; null means all passed.
        assertEquals(ErrorCode.DF02_MISSING, flow.checkTerminalData());
        flow.terminalData.put(KernelConstants.df02Key, hex("000000010000"));
        flow.terminalData.put(KernelConstants.amountAuthorisedKey, hex("000000010001"));
        // 000000010001 is above the DF02 limit of 000000010000, so the amount is refused.
        assertEquals(ErrorCode.AMOUNT_EXCEEDS, flow.checkTerminalData());
        flow.terminalData.put(KernelConstants.amountAuthorisedKey, hex("000000005000"));
        assertEquals(ErrorCode.TERMINAL_PROPERTY_MISSING, flow.checkTerminalData());
        // The test keeps this array because the flow changes its byte 1 in place.
        byte[] ttq = hex("26004000");
        flow.terminalData.put(KernelConstants.terminalPropertyKey, ttq);
        assertEquals(ErrorCode.DF01_MISSING, flow.checkTerminalData());
        // Byte 1 goes from 0x00 to 0x80 before the DF01 check fails, so that bit is set even on
        // this error path.
        assertEquals((byte) 0x80, ttq[1]);
        flow.terminalData.put(KernelConstants.df01Key, hex("000000001000"));
        assertNull(flow.checkTerminalData());
        // Amount 5000 is above the DF01 value 1000, which adds bit 0x40, giving 0xC0.
        assertEquals((byte) 0xC0, ttq[1]);
        flow.terminalData.put(KernelConstants.df01Key, hex("000000005000"));
        assertNull(flow.checkTerminalData());
        // With DF01 equal to the amount (5000) bit 0x40 is cleared again, so each call recomputes
        // it rather than only adding bits.
        assertEquals((byte) 0x80, ttq[1]);
    }
}
