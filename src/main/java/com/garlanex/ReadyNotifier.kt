/*
 * Sends the JavaScript event SharedStorage_onReady, with no payload, through the React context of
 * the application's React Native host. If that context is not found, nothing is sent.
 */
package com.garlanex

import com.facebook.react.ReactApplication
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.garlanex.config.SharedStorageConfig
import com.garlanex.storage.LocalStorage

class ReadyNotifier(
  val reactContext: ReactApplicationContext,
  val config: SharedStorageConfig,
  val storage: LocalStorage
) {
  fun notifyReady() {
    var reactInstance: ReactContext? = null;
    val appContext = reactContext.applicationContext

    if (appContext is ReactApplication) {
      val reactNativeHost = appContext.reactNativeHost

      // Only a host that already has an instance is asked for its context. Otherwise reactInstance
      // stays null and no event is sent.
      if (reactNativeHost != null && reactNativeHost.hasInstance()) {
        reactInstance = reactNativeHost.reactInstanceManager.currentReactContext
      }
    }

    reactInstance?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)?.emit("SharedStorage_onReady", null)
  }
}
