/*
 * Mutable public fields, all null until a step sets them; the byte arrays are stored by reference.
 */
package com.unionpay.kernel.kernel;

import com.unionpay.kernel.common.ErrorCode;

/** What a kernel step sent, received and decided. */
public class UPContactlessResult {
    public Outcome outcome;
    public ErrorCode errorCode;
    public byte[] command;
    public byte[] response;
    public byte[] statusWord;
}
