/*
 * Registers the share utilities module with React Native.
 */
package com.alrolio.nativecomponents.shareutils

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class ShareUtilsPackage : ReactPackage {
    /**
     * Each call makes a new module instance tied to the given context.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(ShareUtilsModule(reactContext))
}
