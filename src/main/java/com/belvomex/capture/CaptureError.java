/*
 * Immutable pair of an error code and message, printed as CaptureError(code, message).
 */
package com.belvomex.capture;

/**
 * An error reported by Capture: a negative code and a human readable message.
 */
public final class CaptureError {
    public final int code;
    public final String message;

    public CaptureError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "CaptureError(" + code + ", " + message + ")";
    }
}
