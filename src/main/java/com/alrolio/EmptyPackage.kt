package com.alrolio

import com.facebook.react.ReactPackage

/**
 * A package with no modules and no view managers; it also takes the permission results that
 * EngineRN hands to its stripePackage.
 */
open class EmptyPackage : ReactPackage {
    open fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    }
}
