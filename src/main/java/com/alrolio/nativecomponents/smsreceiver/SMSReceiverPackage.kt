/*
 * Registers the SMS receiver module with React Native.
 */
package com.alrolio.nativecomponents.smsreceiver

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class SMSReceiverPackage : ReactPackage {
    /**
     * Each call yields a new module for the given context.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(SMSReceiverModule(reactContext))
}
