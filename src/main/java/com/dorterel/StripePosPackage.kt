/*
 * Registers the Stripe POS native module with React Native and routes permission results back to
 * it. The package keeps the one module instance it created, so a denial reported to the package
 * reaches the same module that JS talks to.
 */
package com.dorterel

import android.content.pm.PackageManager
import com.alrolio.EmptyPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class StripePosPackage : EmptyPackage() {
    private var stripePos: StripePosModule? = null

    override fun createNativeModules(reactApplicationContext: ReactApplicationContext): List<NativeModule> {
        // Created once and reused, so the permission results below reach the instance handed out.
        if (stripePos == null) {
            stripePos = StripePosModule(reactApplicationContext)
        }
        // stripePos is non-null here because it was set above or on an earlier call, and nothing
        // clears it.
        return listOf<NativeModule>(stripePos!!)
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return emptyList()
    }

    /**
     * A denial of any permission that initSdk asked for is reported through the module.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Any single entry that is not granted counts as a denial; an empty grantResults reports
        // nothing, since any() is false on it.
        if (requestCode == StripePosModule.REQUEST_CODE_POS_STRIPE &&
            grantResults.any { it != PackageManager.PERMISSION_GRANTED }
        ) {
            // A result that arrives before createNativeModules has run finds no module and is
            // dropped.
            stripePos?.onPermissionDenied()
        }
    }
}
