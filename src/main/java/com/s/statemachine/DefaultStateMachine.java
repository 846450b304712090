/*
 * Records each state passed to enter, overwriting the previous one. The state field is null until
 * enter is first called, and it is public, so callers can also read or replace it directly.
 */
package com.s.statemachine;

import com.s.execution.ExecutionListener;
import com.s.logging.Logger;

/** Keeps the state it last entered. */
public final class DefaultStateMachine implements StateMachine {
    public final ExecutionListener listener;
    public final Logger logger;
    public State state;

    public DefaultStateMachine(ExecutionListener listener, Logger logger) {
        this.listener = listener;
        this.logger = logger;
    }

    @Override
    public void enter(State state) {
        this.state = state;
    }
}
