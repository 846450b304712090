/*
 * Immutable code and message pair; ScanEngine sends -15 for unsupported properties and -18 for
 * invalid parameters.
 */
package com.belvomex.capture.troy;

/**
 * The error sent back to the service in a property response (params.error).
 */
public final class TroyError {
    public final int code;
    public final String message;

    public TroyError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
