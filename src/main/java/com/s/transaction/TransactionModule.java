/*
 * Turns a record into a capture result, or produces a cancellation result.
 */
package com.s.transaction;

import com.s.logging.Logger;
import com.s.result.Result;
import com.s.tlv.TlvRecord;

public interface TransactionModule {
    Result capture(Logger logger, TlvRecord record);

    Result cancel(Logger logger);
}
