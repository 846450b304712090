/*
 * decodeTlv fills these public byte[] fields by tag, and the first three must be present or
 * decoding fails.
 */
package com.unionpay.kernel.tlv;

import com.unionpay.kernel.annotation.TlvField;

/** The FCI of a SELECT response. */
public class TlvTemplate {
    @TlvField(tag = 0x6F, mandatory = true)
    public byte[] fciTemplate;
    @TlvField(tag = 0x84, mandatory = true)
    public byte[] dfName;
    @TlvField(tag = 0xA5, mandatory = true)
    public byte[] proprietaryTemplate;
    @TlvField(tag = 0x50)
    public byte[] applicationLabel;
    /**
     * 0x9F38 is beyond the signed short range, so it needs a cast; decodeInto casts decoded tags
     * the same way, so the two compare equal.
     */
    @TlvField(tag = (short) 0x9F38)
    public byte[] pdol;
}
