/*
 * Its constructor only registers the instance: it goes into BaseMediator's shared registry under
 * serialization, replacing any module already there.
 */
package com.s.serialization;

import com.s.config.ModuleConfig;
import com.s.execution.ExecutionMode;
import com.s.execution.TaskRunner;
import com.s.mediation.Module;
import com.s.dependencies.SerializerFactory;

/** Registers itself with the mediator. */
public final class SerializationHandler extends Module {
    public SerializationHandler(TaskRunner runner, ModuleConfig config, SerializerFactory serializerFactory, ExecutionMode mode) {
        super(runner, "serialization", mode);
    }
}
