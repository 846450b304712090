/*
 * A single operation: move into the given State.
 */
package com.s.statemachine;

public interface StateMachine {
    void enter(State state);
}
