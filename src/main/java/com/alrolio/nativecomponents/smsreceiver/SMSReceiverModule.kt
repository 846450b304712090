/*
 * A React Native module that starts the Play services SMS Retriever. Once the retriever has
 * started, a broadcast receiver forwards each retrieved message to JS. A start failure rejects the
 * promise with SMS_RETRIEVER_FAILED. invalidate unregisters the receiver when the module is torn
 * down.
 */
package com.alrolio.nativecomponents.smsreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.android.gms.auth.api.phone.SmsRetriever

/**
 * Listens, through the SMS Retriever, for the one SMS meant for this app (e.g. a verification
 * code) and hands its text to JS as the SMS_RECEIVED event.
 */
class SMSReceiverModule(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    companion object {
        const val NAME = "SMSReceiver"
        const val SMS_RECEIVED = "SMSReceived"

        /** The retriever has started: listen for its broadcast, then resolve. */
        @JvmStatic
        fun handleStartSuccess(module: SMSReceiverModule, promise: Promise, result: Void?): Any {
            module.registerSmsReceiver()
            promise.resolve(true)
            return Unit
        }
    }

    /**
     * Non-null exactly while a receiver is registered with the context.
     */
    private var receiver: BroadcastReceiver? = null

    override fun getName(): String = NAME

    @ReactMethod
    fun startSmsRetriever(promise: Promise) {
        SmsRetriever.getClient(reactContext).startSmsRetriever()
            .addOnSuccessListener { result -> SmsReceiverCallback(this, promise).invoke(result) }
            .addOnFailureListener { e -> promise.reject("SMS_RETRIEVER_FAILED", e.message, e) }
    }

    private fun registerSmsReceiver() {
        // Repeated starts reuse the one receiver instead of registering duplicates.
        if (receiver != null) return
        val smsReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Broadcasts without the message extra are ignored.
                val message = intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
                reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit(SMS_RECEIVED, message)
            }
        }
        receiver = smsReceiver
        // Exported so the retriever's broadcast from outside the app can arrive. SEND_PERMISSION
        // limits senders to holders of that permission.
        reactContext.registerReceiver(smsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
    }

    override fun invalidate() {
        receiver?.let { reactContext.unregisterReceiver(it) }
        // Clearing it lets a later startSmsRetriever register a receiver again.
        receiver = null
    }
}
