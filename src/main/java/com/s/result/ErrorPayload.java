/*
 * Wraps an exception so it can travel as a result's payload.
 */
package com.s.result;

public final class ErrorPayload {
    public final Exception exception;

    public ErrorPayload(Exception exception) {
        this.exception = exception;
    }
}
