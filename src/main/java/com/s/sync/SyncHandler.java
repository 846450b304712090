/*
 * Creating it registers the new instance in the mediator's module registry under the key sync.
 */
package com.s.sync;

import com.s.config.ModuleConfig;
import com.s.execution.ExecutionMode;
import com.s.execution.TaskRunner;
import com.s.mediation.Module;

/** Registers itself with the mediator. */
public final class SyncHandler extends Module {
    public SyncHandler(TaskRunner runner, ModuleConfig config, ExecutionMode mode) {
        super(runner, "sync", mode);
    }
}
