/*
 * Creating it registers the instance under update in BaseMediator's shared registry, where
 * getModule("update") finds it.
 */
package com.s.update;

import com.s.config.ModuleConfig;
import com.s.execution.ExecutionMode;
import com.s.execution.TaskRunner;
import com.s.mediation.Module;
import com.s.dependencies.UpdateProvider;

/** Registers itself with the mediator. */
public final class UpdateHandler extends Module {
    public UpdateHandler(TaskRunner runner, ModuleConfig config, UpdateProvider updateProvider, ExecutionMode mode) {
        super(runner, "update", mode);
    }
}
