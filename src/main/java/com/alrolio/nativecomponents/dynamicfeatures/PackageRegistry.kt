/*
 * Maps dynamic feature names to React package class names and creates those packages by
 * reflection. Created packages are cached in a companion map that every registry instance shares,
 * and all access to it locks on that map. The cache is emptied whenever a registry with a
 * different application context loads. loadAllInstalledFeaturePackages joins the features Play
 * reports installed with those found bundled, then loads each feature through the cache.
 */
package com.alrolio.nativecomponents.dynamicfeatures

import android.content.Context
import android.util.Log
import com.facebook.react.ReactPackage
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import io.sentry.android.core.SentryLogcatAdapter

/**
 * Knows which React packages each dynamic feature brings. A feature's packages are loaded by class
 * name, because their classes exist only once the feature is installed (or bundled).
 */
class PackageRegistry(private val context: Context) {

    companion object {
        private const val TAG = "PackageRegistry"

        /**
         * Feature name to package class names. A feature missing here yields no packages and is
         * never reported as bundled.
         */
        private val featurePackages = mapOf(
            "feature_pos_hardware" to listOf("com.dorterel.StripePosPackage")
        )

        /**
         * The packages made for the running application. EngineRN and a later registration get the
         * same instance, so a feature's modules are made and registered once.
         */
        private var packagesOwner: Context? = null
        /**
         * Keyed by class name, so a class listed under two features is still made only once.
         */
        private val loadedPackages = mutableMapOf<String, ReactPackage>()

        /** The feature packages made so far for the running application. */
        fun loadedFeaturePackages(): List<ReactPackage> = synchronized(loadedPackages) { loadedPackages.values.toList() }
    }

    /** A class that does not load, or has no public no-argument constructor, is skipped and logged. */
    fun loadPackagesForFeature(featureName: String): List<ReactPackage> = synchronized(loadedPackages) {
        // An application context other than the last load's empties the cache, so packages are
        // never shared across application instances.
        if (packagesOwner !== context.applicationContext) {
            packagesOwner = context.applicationContext
            loadedPackages.clear()
        }
        // A cached instance is reused. Otherwise the class is initialized and built with its
        // no-argument constructor. For example, a second call for feature_pos_hardware returns the
        // same StripePosPackage object.
        featurePackages[featureName].orEmpty().mapNotNull { className ->
            loadedPackages[className] ?: try {
                (Class.forName(className, true, context.classLoader).getDeclaredConstructor().newInstance() as ReactPackage)
                    .also { loadedPackages[className] = it }
            } catch (e: Exception) {
                SentryLogcatAdapter.w(TAG, "Skipping package $className of $featureName", e)
                null
            } catch (e: LinkageError) {
                SentryLogcatAdapter.w(TAG, "Skipping package $className of $featureName", e)
                null
            }
        }
    }

    fun isFeatureClassLoadable(featureName: String): Boolean =
        featurePackages[featureName].orEmpty().any { className ->
            try {
                // Passing false only checks that the class is present and runs no static
                // initializers.
                Class.forName(className, false, context.classLoader)
                true
            } catch (e: ClassNotFoundException) {
                false
            }
        }

    /** Features whose classes ship inside the app itself. */
    fun discoverBundledFeatures(): Collection<String> =
        featurePackages.keys.filter { isFeatureClassLoadable(it) }

    /** Packages of every feature that Play reports installed or that is bundled with the app. */
    fun loadAllInstalledFeaturePackages(): List<ReactPackage> {
        // installedModules is a Set, so adding the bundled names yields a Set. A feature that is
        // both installed and bundled is therefore loaded once.
        val features = SplitInstallManagerFactory.create(context).installedModules + discoverBundledFeatures()
        Log.d(TAG, "Loading packages of features $features")
        return features.flatMap { loadPackagesForFeature(it) }
    }
}
