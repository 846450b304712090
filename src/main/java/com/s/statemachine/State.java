/*
 * A marker interface with no methods, for the values a StateMachine enters.
 */
package com.s.statemachine;

public interface State {
}
