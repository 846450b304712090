/*
 * Declares an empty final class with no fields or methods.
 */
package com.alrolio.nativecomponents.smsreceiver;

public final class SmsReceiverUtils {
}
