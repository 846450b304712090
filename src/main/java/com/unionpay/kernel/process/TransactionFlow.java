/*
 * Runs the early steps of a contactless card transaction over two string-keyed byte maps, terminal
 * data and card data. selectAid sends a SELECT for the terminal's application identifier and
 * stores the decoded reply in card data. checkTerminalData validates amount entries and sets bits
 * in a terminal property byte. finish writes the outcome and error code to the result and empties
 * both maps. Both maps must be assigned before any method runs.
 */
package com.unionpay.kernel.process;

import com.unionpay.kernel.apdu.APDUCommand;
import com.unionpay.kernel.common.ErrorCode;
import com.unionpay.kernel.common.KernelConstants;
import com.unionpay.kernel.exception.KernelException;
import com.unionpay.kernel.exception.ValidationException;
import com.unionpay.kernel.kernel.Outcome;
import com.unionpay.kernel.kernel.UPContactlessResult;
import com.unionpay.kernel.kernel.UPNfcTransceiver;
import com.unionpay.kernel.tlv.TlvTemplate;
import com.unionpay.kernel.util.KernelUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class TransactionFlow {
    public HashMap<String, byte[]> terminalData;
    public HashMap<String, byte[]> cardData;

    /**
     * Clears the very map objects held in the fields, so anyone else holding them sees them
     * emptied too.
     */
    public final void finish(UPContactlessResult result, Outcome outcome, ErrorCode errorCode) {
        result.outcome = outcome;
        result.errorCode = errorCode;
        this.terminalData.clear();
        this.cardData.clear();
    }

    /**
     * Aborts without sending anything when the AID is absent or empty; a response under two bytes
     * throws NO_RESPONSE without calling finish, leaving both maps filled. A well-formed FCI under
     * 0x9000 selects the application: its fields go into cardData under their tags' keys and
     * nothing is finished.
     */
    public final void selectAid(UPNfcTransceiver transceiver, UPContactlessResult result) throws KernelException {
        byte[] aid = this.terminalData.get(KernelConstants.aidKey);
        // A null or zero-length identifier both count as missing.
        if (aid == null || aid.length < 1) {
            finish(result, Outcome.ABORTED, ErrorCode.AID_MISSING);
        } else {
            // SELECT by name: INS 0xA4, P1 0x04
            byte[] command = new APDUCommand(0, 164, 4, aid.length, aid).buffer;
            // The result and the transceiver each get their own copy, so neither can change the
            // bytes the other sees.
            result.command = command.clone();
            byte[] response = transceiver.transceive(command.clone());
            if (response == null || response.length < 2) {
                throw new KernelException(ErrorCode.NO_RESPONSE);
            }
            result.response = response;
            // The last two bytes are the status word; for example, a reply ending 90 00 gives
            // {0x90, 0x00} and passes the check below.
            result.statusWord = new byte[]{(byte) (response[response.length - 2] & 255), (byte) (response[response.length - 1] & 255)};
            // Status word 0x9000 signals success
            if ((((response[response.length - 2] & 255) << 8) | (response[response.length - 1] & 255)) != 36864) {
                finish(result, Outcome.TRYNEXT, ErrorCode.AID_RESPONSE_ERROR);
                return;
            }
            try {
                // The status word is cut off before decoding.
                TlvTemplate template = KernelUtils.decodeTlv(Arrays.copyOf(response, response.length - 2), TlvTemplate.class, new HashSet<>(), false);
                // Each decoded field is stored under the key of its tag.
                this.cardData.put(KernelUtils.tagToKey((short) 0x6F), template.fciTemplate);
                this.cardData.put(KernelUtils.tagToKey((short) 0x84), template.dfName);
                this.cardData.put(KernelUtils.tagToKey((short) 0xA5), template.proprietaryTemplate);
                this.cardData.put(KernelUtils.tagToKey((short) 0x50), template.applicationLabel);
                this.cardData.put(KernelUtils.tagToKey((short) 0x9F38), template.pdol);
            } catch (Exception e) {
                finish(result, Outcome.TRYNEXT, ErrorCode.AID_RESPONSE_ERROR);
            }
        }
    }

    /**
     * Returns the first failing check's error code, or null when all pass. The order is DF02, then
     * the amount against it, then the terminal property, then DF01.
     */
    public final ErrorCode checkTerminalData() throws ValidationException {
        byte[] df02 = this.terminalData.get(KernelConstants.df02Key);
        if (df02 == null) {
            return ErrorCode.DF02_MISSING;
        }
        byte[] amount = this.terminalData.get(KernelConstants.amountAuthorisedKey);
        if (amount == null) {
            // A missing amount defaults to a single zero byte.
            amount = new byte[]{(byte) 0};
        }
        if (KernelUtils.exceeds(amount, df02)) {
            return ErrorCode.AMOUNT_EXCEEDS;
        }
        byte[] terminalProperty = this.terminalData.get(KernelConstants.terminalPropertyKey);
        if (terminalProperty == null) {
            return ErrorCode.TERMINAL_PROPERTY_MISSING;
        }
        // Sets the top bit of byte 1 in the map's own array, even when DF01 then turns out to be
        // missing. The array needs at least two bytes, or indexing throws.
        terminalProperty[1] = (byte) (terminalProperty[1] | Byte.MIN_VALUE);
        byte[] df01 = this.terminalData.get(KernelConstants.df01Key);
        if (df01 == null) {
            return ErrorCode.DF01_MISSING;
        }
        // Sets bit 0x40 when the amount exceeds DF01 and clears it otherwise, since -65 is the
        // mask 0xBF. For example, 0x80 becomes 0xC0 or stays 0x80.
        terminalProperty[1] = (byte) (KernelUtils.exceeds(amount, df01) ? terminalProperty[1] | 64 : terminalProperty[1] & -65);
        return null;
    }
}
