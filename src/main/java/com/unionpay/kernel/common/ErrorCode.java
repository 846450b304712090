/*
 * Reasons a kernel step can fail; KernelException uses the constant's name as its message, for
 * example AMOUNT_EXCEEDS.
 */
package com.unionpay.kernel.common;

/** Why a kernel step stopped. */
public enum ErrorCode {
    AID_MISSING,
    NO_RESPONSE,
    AID_RESPONSE_ERROR,
    DF01_MISSING,
    DF02_MISSING,
    AMOUNT_EXCEEDS,
    TERMINAL_PROPERTY_MISSING,
    /** Malformed, duplicate or (in strict decoding) unknown TLV data. */
    TLV_ERROR,
    /** A mandatory TLV field is absent. */
    MANDATORY_MISSING
}
