/*
 * Base of mediator modules. Construction stores the runner and mode, then adds the module to
 * BaseMediator's shared registry under its key, replacing any module already registered under that
 * key.
 */
package com.s.mediation;

import com.s.execution.ExecutionMode;
import com.s.execution.TaskRunner;

/** A module of the mediator; it registers itself under its key when created. */
public abstract class Module {
    public final TaskRunner runner;
    public final ExecutionMode mode;

    protected Module(TaskRunner runner, String key, ExecutionMode mode) {
        this.runner = runner;
        this.mode = mode;
        BaseMediator.register(key, this);
    }
}
