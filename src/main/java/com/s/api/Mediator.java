/*
 * capture and cancelTransaction may throw MediatorException; processCharges declares no checked
 * exception and takes a record plus a list of records.
 */
package com.s.api;

import com.s.errors.MediatorException;
import com.s.tlv.TlvRecord;

import java.util.List;

/** The SDK's entry points for a host. */
public interface Mediator {
    void capture(TlvRecord record) throws MediatorException;

    void processCharges(TlvRecord record, List<TlvRecord> records);

    void cancelTransaction() throws MediatorException;
}
