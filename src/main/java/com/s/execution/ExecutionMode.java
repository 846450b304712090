/*
 * Whether a module's work runs asynchronously or synchronously; each Module is given one.
 */
package com.s.execution;

public enum ExecutionMode {
    ASYNC,
    SYNC
}
