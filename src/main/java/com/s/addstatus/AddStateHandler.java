/*
 * Module subclass whose key is "addState"; only the runner and the execution mode reach the base
 * constructor along with that key.
 */
package com.s.addstatus;

import com.s.config.ModuleConfig;
import com.s.execution.ExecutionMode;
import com.s.execution.TaskRunner;
import com.s.mediation.Module;
import com.s.add.AddOperation;
import com.s.add.AddOperationState;

/** Registers itself with the mediator. */
public final class AddStateHandler extends Module {
    public AddStateHandler(TaskRunner runner, ModuleConfig config, AddOperation addOperation, AddOperationState addOperationState, ExecutionMode mode) {
        super(runner, "addState", mode);
    }
}
