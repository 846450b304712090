/*
 * Result type strings held as instance fields, so callers create an EventTypes to read them.
 */
package com.s.logging;

/** The types of the results that the SDK dispatches. */
public class EventTypes {
    public final String authorization = "authorization";
    public final String capture = "capture";
    public final String error = "error";
    public final String refund = "refund";
}
