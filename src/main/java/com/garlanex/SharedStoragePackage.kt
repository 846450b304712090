/*
 * Exposes SharedStorageModule to React Native, building a new module with the given context on
 * every call.
 */
package com.garlanex

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class SharedStoragePackage : ReactPackage {
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
    listOf(SharedStorageModule(reactContext))
}
