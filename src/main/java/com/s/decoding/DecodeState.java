/*
 * Static fields: one length and one position shared process-wide, with lock as their monitor.
 */
package com.s.decoding;

/** Shared position of PaymentSession's decoder. */
public final class DecodeState {
    public static final Object lock = new Object();
    public static int length;
    public static int position;
}
