/*
 * Module subclass whose key is "device"; only the runner and the execution mode reach the base
 * constructor along with that key.
 */
package com.s.device;

import com.s.config.ModuleConfig;
import com.s.execution.ExecutionMode;
import com.s.execution.TaskRunner;
import com.s.mediation.Module;
import com.s.dependencies.DeviceProvider;

/** Registers itself with the mediator. */
public final class DeviceHandler extends Module {
    public DeviceHandler(TaskRunner runner, ModuleConfig config, DeviceProvider deviceProvider, ExecutionMode mode) {
        super(runner, "device", mode);
    }
}
