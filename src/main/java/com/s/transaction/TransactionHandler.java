/*
 * Registered under transaction, it builds capture results and cancellation error results through
 * ResultFactory, using the logger the caller passes.
 */
package com.s.transaction;

import com.s.config.ModuleConfig;
import com.s.execution.ExecutionMode;
import com.s.execution.TaskRunner;
import com.s.logging.EventTypes;
import com.s.logging.Logger;
import com.s.mediation.Module;
import com.s.mediator.ResultFactory;
import com.s.result.Result;
import com.s.tlv.TlvRecord;

import java.util.concurrent.CancellationException;

/** Captures a transaction's record, or cancels it with an error result. */
public final class TransactionHandler extends Module implements TransactionModule {
    public TransactionHandler(TaskRunner runner, ModuleConfig config, ExecutionMode mode) {
        super(runner, "transaction", mode);
    }

    @Override
    public Result capture(Logger logger, TlvRecord record) {
        // A new ResultFactory and EventTypes are made on every call, so nothing is shared between
        // captures.
        return new ResultFactory(new EventTypes(), logger).createCapture(logger, record);
    }

    @Override
    public Result cancel(Logger logger) {
        // A cancellation is reported as an error result made from a CancellationException with the
        // message Transaction cancelled.
        return new ResultFactory(new EventTypes(), logger).createErrorResult(logger, new CancellationException("Transaction cancelled"));
    }
}
