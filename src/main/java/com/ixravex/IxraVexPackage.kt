/*
 * Exposes IxraVexModule to React Native, creating a new instance on each call.
 */
package com.ixravex

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class IxraVexPackage : ReactPackage {
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
    listOf(IxraVexModule(reactContext))
}
