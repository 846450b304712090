/*
 * Wraps one TlvRecord, so that a batch result's payload lists one entry per record.
 */
package com.s.payload;

import com.s.tlv.TlvRecord;

public final class RecordPayload {
    public final TlvRecord record;

    public RecordPayload(TlvRecord record) {
        this.record = record;
    }
}
