/*
 * A React package base class whose permission hook fans the results out to the feature packages
 * the registry has loaded.
 */
package com.alrolio

import com.alrolio.nativecomponents.dynamicfeatures.PackageRegistry
import com.facebook.react.ReactPackage

/**
 * A package with no modules and no view managers; it also takes the permission results that
 * EngineRN hands to its stripePackage and hands them on to the feature packages made so far.
 */
open class EmptyPackage : ReactPackage {
    /**
     * The registry returns a copy taken under its lock, so packages loaded during the loop are not
     * visited. Loaded packages that do not extend this class are skipped.
     */
    open fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        PackageRegistry.loadedFeaturePackages().filterIsInstance<EmptyPackage>()
            .forEach { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
    }
}
