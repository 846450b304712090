/*
 * A state that carries only the logger given at construction.
 */
package com.s.statemachine;

import com.s.logging.Logger;

public final class InitialState implements State {
    public final Logger logger;

    public InitialState(Logger logger) {
        this.logger = logger;
    }
}
