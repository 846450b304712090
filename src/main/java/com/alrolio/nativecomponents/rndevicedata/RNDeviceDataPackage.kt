/*
 * Registers the device data module with React Native.
 */
package com.alrolio.nativecomponents.rndevicedata

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class RNDeviceDataPackage : ReactPackage {
    /**
     * Each call makes a new module tied to the given context.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(RNDeviceDataModule(reactContext))
}
