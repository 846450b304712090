/*
 * The application builds one EngineRN and serves it both as the React Native host and as the base
 * of the React host.
 */
package com.alrolio

import com.alrolio.notifications.WixNotificationManager
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.defaults.DefaultReactHost
import com.reactnativenavigation.NavigationApplication
import com.reactnativeperflogger.f

class WixApplication : NavigationApplication() {
    /**
     * Lazy, so the engine is built on the first host request, after the Application is attached.
     * Both getters share this one instance.
     */
    private val engine: EngineRN by lazy { EngineRN(this, f()) }

    override fun onCreate() {
        super.onCreate()
        WixNotificationManager.init(this)
    }

    override fun getReactNativeHost(): ReactNativeHost = engine

    override fun getReactHost(): ReactHost = DefaultReactHost.getDefaultReactHost(this, engine)
}
