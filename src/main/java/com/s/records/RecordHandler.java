/*
 * Registered under records, it turns TlvRecords into authorization results. A single record goes
 * through a ResultFactory built with the caller's logger. A batch is assembled directly with
 * ResultBuilder, with each record wrapped in a RecordPayload.
 */
package com.s.records;

import com.s.config.ModuleConfig;
import com.s.execution.ExecutionMode;
import com.s.execution.TaskRunner;
import com.s.logging.EventTypes;
import com.s.logging.Logger;
import com.s.mediation.Module;
import com.s.mediator.ResultFactory;
import com.s.payload.RecordPayload;
import com.s.result.Result;
import com.s.result.ResultBuilder;
import com.s.tlv.TlvRecord;

import java.util.ArrayList;
import java.util.List;

/** Makes the authorization result of a charge's record, or of a batch of records. */
public final class RecordHandler extends Module implements RecordModule {
    public RecordHandler(TaskRunner runner, ModuleConfig config, ExecutionMode mode) {
        super(runner, "records", mode);
    }

    @Override
    public Result processRecord(Logger logger, TlvRecord record) {
        return new ResultFactory(new EventTypes(), logger).createAuthorization(logger, record);
    }

    /** One authorization result whose payload lists a RecordPayload per record. */
    @Override
    public Result processRecords(Logger logger, List<TlvRecord> records) {
        // An empty list still yields a result whose payload is an empty list; payloads keep the
        // input order.
        List<RecordPayload> payloads = new ArrayList<>();
        for (TlvRecord record : records) {
            payloads.add(new RecordPayload(record));
        }
        ResultBuilder builder = new ResultBuilder();
        builder.type = new EventTypes().authorization;
        builder.payload = payloads;
        // The source is the logger's name, the same rule BaseResultFactory follows.
        builder.source = logger.name;
        builder.logger = logger;
        return builder.build();
    }
}
