/*
 * Construction registers the instance in the mediator's shared registry under session, and
 * getModule("session") then returns it.
 */
package com.s.session;

import com.s.config.ModuleConfig;
import com.s.execution.ExecutionMode;
import com.s.execution.TaskRunner;
import com.s.mediation.Module;
import com.s.dependencies.SessionStore;

/** Registers itself with the mediator. */
public final class SessionHandler extends Module {
    public SessionHandler(TaskRunner runner, ModuleConfig config, SessionStore sessionStore, ExecutionMode mode) {
        super(runner, "session", mode);
    }
}
