/*
 * Registers the dynamic feature installer module with React Native.
 */
package com.alrolio.nativecomponents.dynamicfeatures

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class DynamicFeatureInstallerPackage : ReactPackage {
    /**
     * Each call makes a fresh module bound to the given context.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(DynamicFeatureInstallerModule(reactContext))
}
