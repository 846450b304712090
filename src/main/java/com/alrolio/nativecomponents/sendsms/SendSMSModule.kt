/*
 * A React Native module that starts the SMS composer for a result and answers one stored callback
 * when the composer returns. A send stores the callback, and an activity result with this module's
 * request code invokes it and clears it. A send without a current activity fails at once.
 */
package com.alrolio.nativecomponents.sendsms

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap

/**
 * Opens the SMS composer with the recipients and body JS gives, and reports how it ended through
 * the callback as (completed, cancelled, error). Results arrive through SendSMSPackage, which the
 * activity hands them to.
 */
class SendSMSModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext), ActivityEventListener {

    companion object {
        const val NAME = "SendSMS"
        /**
         * Identifies the composer's result among all the activity results passed in.
         */
        const val REQUEST_CODE = 5235
    }

    private var callback: Callback? = null

    override fun getName(): String = NAME

    @ReactMethod
    fun send(options: ReadableMap, callback: Callback) {
        val activity = currentActivity
        if (activity == null) {
            // Arguments are (completed, cancelled, error), so a missing activity reports an error.
            callback.invoke(false, false, true)
            return
        }
        // Recipients are joined with ';' into one smsto uri: ["123","456"] gives smsto:123;456.
        // With no recipients the address is empty.
        val recipients = if (options.hasKey("recipients")) options.getArray("recipients").toArrayList().joinToString(";") else ""
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$recipients"))
        if (options.hasKey("body")) {
            intent.putExtra("sms_body", options.getString("body"))
        }
        this.callback = callback
        activity.startActivityForResult(intent, REQUEST_CODE)
    }

    override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CODE) return
        val pending = callback ?: return
        // Cleared before invoking, so a repeated result cannot call the same callback twice.
        callback = null
        // RESULT_OK reports completed, and any other code, RESULT_CANCELED included, reports
        // cancelled.
        pending.invoke(resultCode == Activity.RESULT_OK, resultCode != Activity.RESULT_OK, false)
    }

    override fun onNewIntent(intent: Intent) {}

    /** The composer needs no permission of this app, so permission results change nothing here. */
    fun onRequestPermissionsResult(permissions: Array<String>, grantResults: IntArray) {}
}
