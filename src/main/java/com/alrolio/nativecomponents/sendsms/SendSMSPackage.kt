/*
 * Registers one SendSMSModule with React Native and forwards the host's activity and permission
 * results to it. The module is created on the first createNativeModules call and reused after
 * that. Until it exists, both forwarders do nothing.
 */
package com.alrolio.nativecomponents.sendsms

import android.content.Intent
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class SendSMSPackage: ReactPackage {
    private var sendSms: SendSMSModule? = null
    public override fun createNativeModules(reactApplicationContext: ReactApplicationContext): List<NativeModule> {
        // Caching keeps the module that receives forwarded results the same instance React was
        // given.
        if (sendSms == null) {
            sendSms = SendSMSModule(reactApplicationContext)
        }
        return listOf<NativeModule>(sendSms!!)
    }

    public override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return emptyList()
    }

    override fun getModule(name: String, context: ReactApplicationContext): NativeModule? {
        super.getModule(name, context)
        return null
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        sendSms?.let {
            // No Activity is passed, so the module receives null for it.
            it.onActivityResult(null, requestCode, resultCode, data)
        }
    }

    fun onRequestPermissionsResult(permissions: Array<String>, grantResults: IntArray) {
        sendSms?.let {
            it.onRequestPermissionsResult(permissions, grantResults)
        }
    }
}
