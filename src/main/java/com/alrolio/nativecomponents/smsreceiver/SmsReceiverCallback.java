/*
 * Adapts a one-argument Kotlin function for the SMS receiver. When invoked, it passes the stored
 * module, the stored promise and the received argument, cast to Void, to
 * SMSReceiverModule.handleStartSuccess, and returns that call's result.
 */
package com.alrolio.nativecomponents.smsreceiver;

import com.facebook.react.bridge.Promise;

import kotlin.jvm.functions.Function1;

public final class SmsReceiverCallback implements Function1 {
    public final SMSReceiverModule module;
    public final Promise promise;

    public SmsReceiverCallback(SMSReceiverModule module, Promise promise) {
        this.module = module;
        this.promise = promise;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only null can be cast to Void, so any other argument throws ClassCastException.
        Void result = (Void) obj;
        return SMSReceiverModule.handleStartSuccess(this.module, this.promise, result);
    }
}
