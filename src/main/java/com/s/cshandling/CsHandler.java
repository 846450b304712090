/*
 * Module subclass whose key is "cs"; only the runner and the execution mode reach the base
 * constructor along with that key.
 */
package com.s.cshandling;

import com.s.config.ModuleConfig;
import com.s.execution.ExecutionMode;
import com.s.execution.TaskRunner;
import com.s.mediation.Module;
import com.s.cs.CsStore;
import com.s.cs.CsState;

/** Registers itself with the mediator. */
public final class CsHandler extends Module {
    public CsHandler(TaskRunner runner, ModuleConfig config, CsStore csStore, CsState csState, ExecutionMode mode) {
        super(runner, "cs", mode);
    }
}
