/*
 * Checked exception that carries only a message; capture and cancelTransaction declare it.
 */
package com.s.errors;

public class MediatorException extends Exception {
    public MediatorException(String message) {
        super(message);
    }
}
