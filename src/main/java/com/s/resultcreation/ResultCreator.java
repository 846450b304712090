/*
 * Makes a Result for each event kind: authorization, capture and refund from a TLV record, and an
 * error from an exception.
 */
package com.s.resultcreation;

import com.s.logging.Logger;
import com.s.result.Result;
import com.s.tlv.TlvRecord;

public interface ResultCreator {
    Result createAuthorization(Logger logger, TlvRecord record);

    Result createCapture(Logger logger, TlvRecord record);

    Result createErrorResult(Logger logger, Exception exception);

    Result createRefund(Logger logger, TlvRecord record);
}
