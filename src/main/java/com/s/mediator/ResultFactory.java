/*
 * Turns TLV records and exceptions into Result objects for authorization, capture, refund and
 * error events. Each method fills a new ResultBuilder with the event type from EventTypes, a
 * payload, the inherited source and the caller's logger, then builds it.
 */
package com.s.mediator;

import com.s.logging.EventTypes;
import com.s.logging.Logger;
import com.s.payload.RecordPayload;
import com.s.result.ErrorPayload;
import com.s.result.Result;
import com.s.result.ResultBuilder;
import com.s.resultcreation.ResultCreator;
import com.s.resultfactory.BaseResultFactory;
import com.s.tlv.TlvRecord;

public final class ResultFactory extends BaseResultFactory
        implements ResultCreator {

    /**
     * Supplies the type for every result and is read on each call, so a null here fails only when
     * a result is created.
     */
    private EventTypes eventTypes;

    public ResultFactory(final EventTypes eventTypes,
            final Logger logger) {
        super(logger);
        this.eventTypes = eventTypes;
    }

    @Override
    public final Result createAuthorization(final Logger logger, final TlvRecord record) {
        ResultBuilder builder = new ResultBuilder();
        builder.type = eventTypes.authorization;
        builder.payload = new RecordPayload(record);
        // source comes from BaseResultFactory, so all results from one factory instance share it.
        builder.source = source;
        builder.logger = logger;
        return builder.build();
    }

    @Override
    public final Result createCapture(final Logger logger, final TlvRecord record) {
        ResultBuilder builder = new ResultBuilder();
        builder.type = eventTypes.capture;
        builder.payload = new RecordPayload(record);
        builder.source = source;
        builder.logger = logger;

        return builder.build();
    }

    /**
     * Same shape as the record methods, but the exception is wrapped in an ErrorPayload instead of
     * a RecordPayload.
     */
    @Override
    public final Result createErrorResult(final Logger logger,
            final Exception exception) {
        ResultBuilder builder = new ResultBuilder();
        builder.type = eventTypes.error;
        builder.payload = new ErrorPayload(exception);
        builder.source = source;
        builder.logger = logger;
        return builder.build();
    }

    @Override
    public final Result createRefund(final Logger logger, final TlvRecord record) {
        ResultBuilder builder = new ResultBuilder();
        builder.type = eventTypes.refund;
        builder.payload = new RecordPayload(record);
        builder.source = source;
        builder.logger = logger;
        return builder.build();
    }
}
