/*
 * Module subclass whose key is "authorization"; only the runner and the execution mode reach the
 * base constructor along with that key.
 */
package com.s.authorization;

import com.s.config.ModuleConfig;
import com.s.execution.ExecutionMode;
import com.s.execution.TaskRunner;
import com.s.mediation.Module;
import com.s.dependencies.AuthorizationProvider;

/** Registers itself with the mediator. */
public final class AuthorizationHandler extends Module {
    public AuthorizationHandler(TaskRunner runner, ModuleConfig config, AuthorizationProvider authorizationProvider, ExecutionMode mode) {
        super(runner, "authorization", mode);
    }
}
