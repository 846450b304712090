/*
 * Drives ApiMediator through a minimal subclass to check what it dispatches for capture, charges
 * and cancel, and when it refuses as busy. Host passes an empty task runner, null for every other
 * dependency and ASYNC mode, and its initModules does nothing, so only the mediator's own dispatch
 * logic runs. Results are read back from the dispatcher in the order they were added.
 */
package com.s.mediator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.s.config.ModuleConfig;
import com.s.errors.MediatorException;
import com.s.execution.ExecutionMode;
import com.s.payload.RecordPayload;
import com.s.result.ErrorPayload;
import com.s.result.Result;
import com.s.tlv.TlvRecord;

import java.util.List;

import org.junit.Test;

public class ApiMediatorTest {
    static final class Host extends ApiMediator {
        Host(ModuleConfig config) {
            // An anonymous TaskRunner with no overrides is enough to satisfy the constructor.
            super(new com.s.execution.TaskRunner() {
            }, config, null, null, null, null, null, null, ExecutionMode.ASYNC);
        }

        @Override
        public void initModules() {
        }

        /**
         * dispatcher is inherited from ApiMediator, and its results list grows by one entry for
         * each dispatched result.
         */
        List<Result> results() {
            return dispatcher.results;
        }
    }

    @Test
    public void capturesProcessesChargesAndCancels() throws MediatorException {
        Host host = new Host(new ModuleConfig());
        TlvRecord record = new TlvRecord(List.of());
        host.capture(record);
        Result capture = host.results().get(0);
        assertEquals("capture", capture.type);
        assertSame(record, ((RecordPayload) capture.payload).record);
        assertEquals("API_MEDIATOR", capture.source);

        // processCharges adds two results after the capture: an authorization, and one whose
        // payload is the list of two records.
        host.processCharges(record, List.of(record, record));
        assertEquals(3, host.results().size());
        assertEquals("authorization", host.results().get(1).type);
        assertEquals(2, ((List<?>) host.results().get(2).payload).size());

        // Cancelling adds an error result that wraps a CancellationException, as the fourth entry.
        host.cancelTransaction();
        Result cancel = host.results().get(3);
        assertEquals("error", cancel.type);
        assertTrue(((ErrorPayload) cancel.payload).exception instanceof java.util.concurrent.CancellationException);
    }

    @Test
    public void busyWithoutATransactionModule() {
        // A transaction module key of none makes both capture and cancel throw the busy
        // MediatorException instead of adding results.
        Host host = new Host(new ModuleConfig() {
            @Override
            public String transactionModuleKey() {
                return "none";
            }
        });
        MediatorException e = assertThrows(MediatorException.class, () -> host.capture(new TlvRecord(List.of())));
        assertEquals("SDK is currently busy.", e.getMessage());
        assertThrows(MediatorException.class, host::cancelTransaction);
    }

    @Test
    public void resultFactoryNamesItsSource() {
        com.s.logging.Logger logger = new com.s.logging.Logger(com.s.logging.LoggerConfig.getDefault(), "HOST");
        ResultFactory factory = new ResultFactory(new com.s.logging.EventTypes(), logger);
        Result refund = factory.createRefund(logger, new TlvRecord(List.of()));
        assertEquals("refund", refund.type);
        // ResultFactory takes the source from the logger's name, HOST, and keeps that same logger
        // on the result.
        assertEquals("HOST", refund.source);
        assertSame(logger, refund.logger);
    }
}
