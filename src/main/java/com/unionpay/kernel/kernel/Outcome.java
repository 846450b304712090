/*
 * The two outcomes a kernel step can report.
 */
package com.unionpay.kernel.kernel;

public enum Outcome {
    ABORTED,
    TRYNEXT
}
