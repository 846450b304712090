/*
 * Construction registers the instance under status in BaseMediator's shared module registry.
 */
package com.s.status;

import com.s.config.ModuleConfig;
import com.s.execution.ExecutionMode;
import com.s.execution.TaskRunner;
import com.s.mediation.Module;

/** Registers itself with the mediator. */
public final class StatusHandler extends Module {
    public StatusHandler(TaskRunner runner, ModuleConfig config, ExecutionMode mode) {
        super(runner, "status", mode);
    }
}
