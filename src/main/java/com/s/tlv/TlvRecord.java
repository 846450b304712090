/*
 * Holds the TLV objects of one transaction; the list is stored as given, not copied.
 */
package com.s.tlv;

import com.discover.mpos.sdk.core.emv.tlv.Tlv;

import java.util.List;

/** The TLV data of one card transaction. */
public class TlvRecord {
    public final List<Tlv> tlvs;

    public TlvRecord(List<Tlv> tlvs) {
        this.tlvs = tlvs;
    }
}
