/*
 * Registers the scale view with React Native. It supplies no native modules and a new
 * ScaleViewManager each time view managers are requested.
 */
package com.alrolio.nativecomponents.scaleview.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

@Suppress("unused")
class ScaleViewPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return emptyList()
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return listOf(ScaleViewManager())
    }
}
