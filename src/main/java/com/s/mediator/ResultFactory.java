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

    private EventTypes settings;

    public ResultFactory(final EventTypes settings,
            final Logger logger) {
        super(logger);
        this.settings = settings;
    }

    @Override
    public final Result createAuthorization(final Logger controllerUtils, final TlvRecord model_) {
        ResultBuilder builder = new ResultBuilder();
        builder.type = settings.authorization;
        builder.payload = new RecordPayload(model_);
        builder.source = source;
        builder.logger = controllerUtils;
        return builder.build();
    }

    @Override
    public final Result createCapture(final Logger controllerUtils, final TlvRecord model_) {
        ResultBuilder builder = new ResultBuilder();
        builder.type = settings.capture;
        builder.payload = new RecordPayload(model_);
        builder.source = source;
        builder.logger = controllerUtils;

        return builder.build();
    }

    @Override
    public final Result createErrorResult(final Logger controllerUtils,
            final Exception exception) {
        ResultBuilder builder = new ResultBuilder();
        builder.type = settings.error;
        builder.payload = new ErrorPayload(exception);
        builder.source = source;
        builder.logger = controllerUtils;
        return builder.build();
    }

    @Override
    public final Result createRefund(final Logger controllerUtils, final TlvRecord model_) {
        ResultBuilder builder = new ResultBuilder();
        builder.type = settings.refund;
        builder.payload = new RecordPayload(model_);
        builder.source = source;
        builder.logger = controllerUtils;
        return builder.build();
    }
}
