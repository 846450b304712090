/*
 * Registers the media manager with React Native. createNativeModules returns one
 * RNMediaPickerModule bound to the given context, and createViewManagers returns one
 * RNViewfinderViewManager. Each call builds new instances.
 */
package wix.com.mediamanager.react_module

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import wix.com.mediamanager.newupload.RNMediaPickerModule
import wix.com.mediamanager.newupload.RNViewfinderViewManager

class RNMediaManagerPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(RNMediaPickerModule(reactContext))

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
        listOf(RNViewfinderViewManager())
}
