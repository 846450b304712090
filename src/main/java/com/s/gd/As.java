/*
 * One method, evaluate, which works out the condition again on every call.
 */
package com.s.gd;

/**
 * A condition of the app that is evaluated when asked.
 */
public interface As {
    boolean evaluate();
}
