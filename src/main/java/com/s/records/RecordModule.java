/*
 * Turns one TLV record, or a list of them, into a single Result per call.
 */
package com.s.records;

import com.s.logging.Logger;
import com.s.result.Result;
import com.s.tlv.TlvRecord;

import java.util.List;

public interface RecordModule {
    Result processRecord(Logger logger, TlvRecord record);

    Result processRecords(Logger logger, List<TlvRecord> records);
}
