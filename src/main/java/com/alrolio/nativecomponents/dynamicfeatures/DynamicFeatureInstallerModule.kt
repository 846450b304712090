package com.alrolio.nativecomponents.dynamicfeatures

import android.util.Log
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.turbomodule.core.interfaces.TurboModule
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.alrolio.WixApplication
import io.sentry.android.core.SentryLogcatAdapter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class DynamicFeatureInstallerModule(private val reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    companion object {
        const val EVENT_NAME = "dynamicFeatureInstallState"
        /**
         * Passed as the request code of the confirmation dialog.
         */
        const val DYNAMIC_FEATURE_CONFIRMATION_REQUEST_CODE = 4891
        private const val TAG = "DynamicFeatureInstaller"

        /** The install has started: JS gets its session id. */
        @JvmStatic
        fun resolveInstallStarted(featureName: String, promise: Promise, sessionId: Int?): Any {
            Log.d(TAG, "Install started successfully: sessionId=$sessionId for $featureName")
            promise.resolve(sessionId)
            return Unit
        }
    }

    private val splitInstallManager: SplitInstallManager =
        SplitInstallManagerFactory.create(reactContext)
    /**
     * Entries are removed on FAILED or CANCELED, after registration through cleanupSessionState,
     * and all at once on destroy. Other statuses keep their entry, which
     * startDynamicFeatureInstallConfirmation looks up from the native modules thread.
     */
    private val sessionStates = ConcurrentHashMap<Int, SplitInstallSessionState>()
    private val packageRegistry = PackageRegistry(reactContext)
    private val registeredFeatureModules = mutableSetOf<String>()
    private val startupAvailableFeatureModules = mutableSetOf<String>()
    private val registeringFeatureModules = mutableSetOf<String>()
    private val splitCompatInstalled = AtomicBoolean(false)

    private val splitInstallListener = SplitInstallStateUpdatedListener { sessionState ->
        var currentFeature: String? = null
        try {
            val status = sessionState.status()
            val sessionId = sessionState.sessionId()
            val feature = sessionState.moduleNames().firstOrNull() ?: "unknown"

            Log.d(
                TAG,
                "Status update: sessionId=$sessionId, status=$status (${statusToString(status)}), feature=$feature"
            )

            // Keep the session state until packages are registered to allow lazy registration
            sessionStates[sessionId] = sessionState

            // Register packages when feature is installed BEFORE emitting event
            // This ensures beginFeatureRegistration() prevents duplicate registration
            if (status == 5) { // INSTALLED
                // getAndSet makes this install run at most once per module instance, however many
                // INSTALLED updates arrive.
                if (!splitCompatInstalled.getAndSet(true)) {
                    SplitCompat.install(reactContext)
                }

                val installedFeature = sessionState.moduleNames().firstOrNull()

                if (installedFeature != null) {
                    // A true result claims the feature, and registration moves to the UI queue
                    // thread. The return skips the INSTALLED event, and registerFeaturePackages
                    // later emits READY or FAILED in its place. If the feature is already
                    // registered or in flight, the INSTALLED event is emitted as usual.
                    if (beginFeatureRegistration(installedFeature)) {
                        currentFeature = installedFeature
                        reactContext.runOnUiQueueThread {
                            registerFeaturePackages(installedFeature, sessionState.sessionId())
                        }
                        return@SplitInstallStateUpdatedListener
                    }
                }
            }

            // Emit state change after session state is updated
            // For INSTALLED status, a started registration returns above and emits READY later
            emitStateSafe(sessionState)

            // Remove session state for terminal states
            if (status == 6 || // FAILED
                status == 7 // CANCELED
            ) {
                sessionStates.remove(sessionId)
                Log.d(
                    TAG,
                    "Removed session $sessionId from sessionStates (terminal state: ${statusToString(status)})"
                )
            }
        } catch (e: Exception) {
            SentryLogcatAdapter.e(TAG, "Error in splitInstallListener", e)
            val feature = currentFeature
            // currentFeature is set only after a successful claim, so the claim is released and
            // requeued only when the failure happened while posting. Exceptions inside the posted
            // block run later on another thread and never reach this catch.
            if (feature != null) {
                markFeatureRegistrationFailed(feature, shouldRetry = true)
            }
            try {
                // errorCode -1 marks a failure raised here rather than one reported by Play.
                emitCustomStateSafe(
                    "FAILED",
                    sessionState.moduleNames().firstOrNull() ?: "unknown",
                    sessionState.sessionId(),
                    -1
                )
            } catch (emitError: Exception) {
                SentryLogcatAdapter.e(TAG, "Failed to emit error state", emitError)
            }
        }
    }

    /**
     * Declared before the init block, so it is initialized before the listener is registered
     * there. The listener's failure path adds to this set.
     */
    private val pendingRegistrations = mutableSetOf<String>()

    init {
        Log.d(TAG, "Registering SplitInstallStateUpdatedListener")
        splitInstallManager.registerListener(splitInstallListener)

        // Fall back to the features bundled with the app when Play reports none
        val installedModules = splitInstallManager.installedModules
        val availableFeatures = installedModules.toMutableSet()

        if (availableFeatures.isEmpty()) {
            availableFeatures.addAll(packageRegistry.discoverBundledFeatures())
        }

        Log.d(TAG, "Available features: $availableFeatures (play=$installedModules)")

        // Remember startup features so their registration can be verified lazily
        if (availableFeatures.isNotEmpty()) {
            // These names are queued for registration on their first isDynamicFeatureInstalled or
            // ensureFeatureReady call, not here.
            synchronized(startupAvailableFeatureModules) {
                startupAvailableFeatureModules.addAll(availableFeatures)
            }
            Log.d(
                TAG,
                "Marked ${availableFeatures.size} startup features as available for registration verification"
            )
        }
    }

    /**
     * Helper to send custom events to React Native
     */
    private fun emitCustomState(
        status: String,
        featureName: String,
        sessionId: Int,
        errorCode: Int = 0
    ) {
        // Download sizes are always 0 and requiresUserConfirmation is always false here. Only the
        // status and the errorCode vary.
        Log.d(
            TAG,
            "Emitting custom state: sessionId=$sessionId, status=$status, feature=$featureName, errorCode=$errorCode"
        )
        val params = Arguments.createMap().apply {
            putInt("sessionId", sessionId)
            putString("featureName", featureName)
            putString("status", status)
            putInt("errorCode", errorCode)
            putDouble("bytesDownloaded", 0.0)
            putDouble("totalBytes", 0.0)
            putBoolean("requiresUserConfirmation", false)
        }
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(EVENT_NAME, params)
    }

    private fun emitCustomStateSafe(
        status: String,
        featureName: String,
        sessionId: Int,
        errorCode: Int = 0
    ) {
        try {
            emitCustomState(status, featureName, sessionId, errorCode)
        } catch (e: Exception) {
            SentryLogcatAdapter.e(TAG, "Failed to emit custom state: $status", e)
        }
    }

    /**
     * Helper to send events to React Native
     */
    private fun emitState(sessionState: SplitInstallSessionState) {
        val status = statusToString(sessionState.status())
        val feature = sessionState.moduleNames().firstOrNull() ?: "unknown"
        val sessionId = sessionState.sessionId()

        Log.d(TAG, "Emitting state: sessionId=$sessionId, status=$status, feature=$feature")

        val params = Arguments.createMap().apply {
            putInt("sessionId", sessionId)
            putString("featureName", feature)
            putString("status", status)
            putInt("errorCode", sessionState.errorCode())
            putDouble("bytesDownloaded", sessionState.bytesDownloaded().toDouble())
            putDouble("totalBytes", sessionState.totalBytesToDownload().toDouble())
            // Status 8 is REQUIRES_USER_CONFIRMATION. JS passes this event's sessionId to
            // startDynamicFeatureInstallConfirmation.
            putBoolean(
                "requiresUserConfirmation",
                sessionState.status() == 8 // REQUIRES_USER_CONFIRMATION
            )
        }

        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(EVENT_NAME, params)
    }

    private fun emitStateSafe(sessionState: SplitInstallSessionState) {
        try {
            emitState(sessionState)
        } catch (e: Exception) {
            SentryLogcatAdapter.e(TAG, "Failed to emit state", e)
        }
    }

    /**
     * Ensure packages are registered and emit READY if already available.
     * This is useful when feature is already installed, ensuring turbo modules are available.
     *
     * This is called AFTER the isFeatureAvailable() check, so the feature
     * is actually installed before attempting registration.
     */
    private fun ensureFeatureReady(featureName: String) {
        // Check if already registered (most common case)
        if (isFeatureRegistered(featureName)) {
            Log.d(TAG, "Packages already registered for $featureName, emitting READY")
            // -1 is used because this READY event has no install session behind it.
            emitCustomStateSafe("READY", featureName, -1)
            return
        }
        // A startup feature moves into pendingRegistrations once, on its first check. The startup
        // lock is released first: ensurePendingRegistrations takes the two locks the other way round.
        if (synchronized(startupAvailableFeatureModules) { startupAvailableFeatureModules.remove(featureName) }) {
            synchronized(pendingRegistrations) {
                pendingRegistrations.add(featureName)
            }
        }

        // The feature stays in pendingRegistrations when returning here. The running registration
        // emits READY or FAILED.
        if (isFeatureRegistrationInFlight(featureName)) {
            Log.d(TAG, "Registration already in progress for $featureName")
            return
        }

        // Add to pending for lazy registration
        // This handles cases where feature is installed but packages were never registered
        // (e.g., installed in previous session but packages were never loaded)
        synchronized(pendingRegistrations) {
            pendingRegistrations.add(featureName)
        }

        // Attempt lazy registration immediately
        ensurePendingRegistrations()
    }

    private fun ensurePendingRegistrations() {
        synchronized(pendingRegistrations) {
            if (pendingRegistrations.isEmpty()) return

            // The loop iterates over a copy because entries are removed while looping. The lock is
            // held only while posting, not while registering.
            val toRegister = pendingRegistrations.toSet()
            for (pending in toRegister) {
                if (beginFeatureRegistration(pending)) {
                    Log.d(TAG, "Lazy-registering packages for already-installed module: $pending")
                    pendingRegistrations.remove(pending)

                    // Register packages for this module
                    reactContext.runOnUiQueueThread {
                        try {
                            // -1 marks a registration with no session. cleanupSessionState then
                            // removes nothing, and the emitted events carry -1.
                            registerFeaturePackages(pending, -1) // No active session for lazy registration
                        } catch (e: Exception) {
                            SentryLogcatAdapter.e(TAG, "Failed to lazy-register $pending", e)
                            markFeatureRegistrationFailed(pending, shouldRetry = true)
                        }
                    }
                } else if (isFeatureRegistered(pending)) {
                    pendingRegistrations.remove(pending)
                }
            }
        }
    }

    @ReactMethod
    fun addListener(_eventName: String) {
        // No-op, just to satisfy RN interface
    }

    @ReactMethod
    fun removeListeners(_count: Int) {
        // No-op, just to satisfy RN interface
    }

    @ReactMethod
    fun isDynamicFeatureInstalled(featureName: String, promise: Promise) {
        // First, process any pending registrations
        ensurePendingRegistrations()

        val isInstalled = isFeatureAvailable(featureName)
        if (isInstalled) {
            // Only a startup feature triggers registration from this query. Other installed
            // features are reported without being queued. The promise resolves without waiting for
            // registration.
            val removedFromStartup = synchronized(startupAvailableFeatureModules) {
                startupAvailableFeatureModules.remove(featureName)
            }
            if (removedFromStartup) {
                synchronized(pendingRegistrations) {
                    pendingRegistrations.add(featureName)
                }
                ensurePendingRegistrations()
            }
        }
        Log.d(TAG, "isDynamicFeatureInstalled: feature=$featureName, available=$isInstalled")
        promise.resolve(isInstalled)
    }

    @ReactMethod
    fun isInstalledFromGooglePlay(promise: Promise) {
        // Check if the app was installed from Google Play Store
        val installerPackageName =
            reactContext.packageManager.getInstallerPackageName(reactContext.packageName)
        // getInstallerPackageName returns null when no installer is recorded, and null compares
        // false.
        val isFromGooglePlay = installerPackageName == "com.android.vending"
        promise.resolve(isFromGooglePlay)
    }

    @ReactMethod
    fun requestDynamicFeatureInstall(featureName: String, promise: Promise) {
        // Process pending registrations before checking availability
        ensurePendingRegistrations()

        // Now check availability AFTER processing all pending registrations
        val isAlreadyAvailable = isFeatureAvailable(featureName)
        Log.d(
            TAG,
            "requestDynamicFeatureInstall: feature=$featureName, alreadyAvailable=$isAlreadyAvailable"
        )

        if (isAlreadyAvailable) {
            // Only need to ensure our turbo modules are registered
            Log.d(
                TAG,
                "Feature $featureName already available, ensuring packages are registered"
            )

            // Resolve with sessionId = -1 to indicate pre-installed feature
            // JS then waits for events
            promise.resolve(-1)

            // Now ensure turbo modules are ready for this feature
            // Post to the UI queue thread
            reactContext.runOnUiQueueThread {
                ensureFeatureReady(featureName)
            }
            return
        }

        // Feature not available - proceed with download
        val request = SplitInstallRequest.newBuilder()
            .addModule(featureName)
            .build()

        Log.d(TAG, "Starting install for $featureName")
        // The promise resolves with the new session id as soon as the install starts. Progress and
        // the final state arrive only through the listener. A start failure rejects with
        // INSTALL_FAILED.
        splitInstallManager.startInstall(request)
            .addOnSuccessListener { sessionId -> DynamicFeatureInstallCallback(promise, featureName).invoke(sessionId) }
            .addOnFailureListener { e ->
                SentryLogcatAdapter.e(TAG, "Install failed for $featureName", e)
                promise.reject("INSTALL_FAILED", e.message, e)
            }

    }

    @ReactMethod
    fun startDynamicFeatureInstallConfirmation(sessionId: Int, promise: Promise) {
        // Only sessions recorded by the listener and not yet removed can be confirmed. Any other
        // sessionId rejects.
        val sessionState = sessionStates[sessionId]
        val activity = currentActivity

        if (activity == null || sessionState == null) {
            promise.reject("CONFIRMATION_FAILED", "Missing activity or session state")
            return
        }

        activity.runOnUiThread {
            // currentActivity is read again on the UI thread because it can change before this
            // block runs. The dialog uses this newer value, not the activity checked above.
            val currentActivity = this.currentActivity
            if (currentActivity == null) {
                promise.reject("CONFIRMATION_FAILED", "Activity became null before confirmation")
                return@runOnUiThread
            }

            val dialogStarted =
                splitInstallManager.startConfirmationDialogForResult(
                    sessionState,
                    currentActivity,
                    DYNAMIC_FEATURE_CONFIRMATION_REQUEST_CODE
                )
            promise.resolve(dialogStarted)
        }
    }

    override fun onCatalystInstanceDestroy() {
        // Without unregistering, the manager keeps a listener that refers to this module and its
        // context.
        splitInstallManager.unregisterListener(splitInstallListener)
        sessionStates.clear()
        // Note: registeredFeatureModules stays cached for the app session to avoid re-registration
    }

    override fun getName(): String = TAG

    /**
     * True if either Play lists the module or its classes load, so bundled features count as
     * available.
     */
    private fun isFeatureAvailable(featureName: String): Boolean {
        // Check both the Play API and whether the feature's classes are loadable
        return splitInstallManager.installedModules.contains(featureName) ||
            packageRegistry.isFeatureClassLoadable(featureName)
    }

    private fun getCurrentSessionId(featureName: String): Int {
        return sessionStates.values.firstOrNull { it.moduleNames().contains(featureName) }
            ?.sessionId() ?: -1
    }

    private fun getModulesFromPackage(
        pkg: ReactPackage,
        reactContext: ReactApplicationContext
    ): List<NativeModule> {
        // This path is taken when the package has a public getReactModuleInfoProvider. A null
        // provider, a non-map result or an empty map falls back to createNativeModules.
        return try {
            // Try using getReactModuleInfoProvider() if available
            val getReactModuleInfoProviderMethod = try {
                pkg.javaClass.getMethod("getReactModuleInfoProvider")
            } catch (e: NoSuchMethodException) {
                null
            }

            if (getReactModuleInfoProviderMethod != null) {
                // Use ReactModuleInfoProvider
                val moduleInfoProvider =
                    getReactModuleInfoProviderMethod.invoke(pkg) ?: return pkg.createNativeModules(
                        reactContext
                    )
                val getReactModuleInfosMethod =
                    moduleInfoProvider.javaClass.getMethod("getReactModuleInfos")
                val moduleInfos = getReactModuleInfosMethod.invoke(moduleInfoProvider) as? Map<*, *>

                if (moduleInfos == null || moduleInfos.isEmpty()) {
                    return pkg.createNativeModules(reactContext)
                }

                // For packages with ReactModuleInfoProvider, we need to get the actual module instances
                // Try calling getModule() on the package for each module name
                val getModuleMethod = pkg.javaClass.getMethod(
                    "getModule",
                    String::class.java,
                    ReactApplicationContext::class.java
                )
                val modules = mutableListOf<NativeModule>()

                for (moduleName in moduleInfos.keys) {
                    // A failure for one module skips only that module. The rest of the package is
                    // still returned.
                    try {
                        val module = getModuleMethod.invoke(pkg, moduleName, reactContext) as? NativeModule
                        if (module != null) {
                            modules.add(module)
                            Log.d(TAG, "Got module via getModule(): $moduleName")
                        }
                    } catch (e: Exception) {
                        SentryLogcatAdapter.w(TAG, "Failed to get module $moduleName via getModule()", e)
                    }
                }
                return modules
            }

            // Fallback to createNativeModules() for older packages
            pkg.createNativeModules(reactContext)
        } catch (e: UnsupportedOperationException) {
            // Package doesn't support createNativeModules() - log but don't fail
            SentryLogcatAdapter.w(
                TAG,
                "Package ${pkg.javaClass.name} doesn't support createNativeModules and couldn't get modules via getModule()"
            )
            emptyList()
        } catch (e: Exception) {
            // Other exceptions are logged and fail the registration in registerNativeModules
            SentryLogcatAdapter.w(TAG, "Failed to get modules from package ${pkg.javaClass.name}", e)
            throw e
        }
    }

    private fun isFeatureRegistered(featureName: String): Boolean {
        return synchronized(registeredFeatureModules) {
            featureName in registeredFeatureModules
        }
    }

    private fun isFeatureRegistrationInFlight(featureName: String): Boolean {
        return synchronized(registeringFeatureModules) {
            featureName in registeringFeatureModules
        }
    }

    /**
     * Returns true at most once per claim. Every true result must end in markFeatureRegistered or
     * markFeatureRegistrationFailed. Otherwise the name stays in registeringFeatureModules and
     * every later begin returns false.
     */
    private fun beginFeatureRegistration(featureName: String): Boolean {
        synchronized(registeredFeatureModules) {
            if (featureName in registeredFeatureModules) {
                return false
            }
        }

        synchronized(registeringFeatureModules) {
            if (featureName in registeringFeatureModules) {
                return false
            }
            registeringFeatureModules.add(featureName)
        }

        synchronized(startupAvailableFeatureModules) {
            startupAvailableFeatureModules.remove(featureName)
        }

        return true
    }

    private fun markFeatureRegistered(featureName: String) {
        synchronized(registeringFeatureModules) {
            registeringFeatureModules.remove(featureName)
        }
        synchronized(registeredFeatureModules) {
            registeredFeatureModules.add(featureName)
        }
    }

    /**
     * With shouldRetry false the feature is not queued here. A later ensureFeatureReady call still
     * adds it to pendingRegistrations again.
     */
    private fun markFeatureRegistrationFailed(featureName: String, shouldRetry: Boolean) {
        synchronized(registeringFeatureModules) {
            registeringFeatureModules.remove(featureName)
        }
        removeFromRegisteredModules(featureName)

        if (shouldRetry) {
            synchronized(pendingRegistrations) {
                pendingRegistrations.add(featureName)
            }
        }
    }

    /**
     * Map of feature modules to their required native libraries.
     */
    private val nativeLibrariesToPreload = mapOf(
        "feature_pos_hardware" to listOf(
            "tlvtree",
            "pcl_serial_port",
            "csdkutility",
            "dataformats",
            "commercesecurity",
            "commercetlv",
            "pluginframework",
            "hostmodule-api",
            "transport",
            "hostmodule-manager",
            "hostmodule-unifiedgateway-plugin",
            "hostmodule-registrar-csdk"
        )
    )

    /**
     * Pre-load native libraries for a feature module.
     * This handles dependency resolution by retrying failed loads.
     */
    private fun preloadNativeLibraries(featureName: String) {
        val libraries = nativeLibrariesToPreload[featureName]
        if (libraries == null) {
            return
        }

        Log.d(TAG, "Preloading ${libraries.size} native libraries for $featureName")
        val remainingLibraries = libraries.toMutableList()

        // Multiple passes to handle dependencies
        var previousSize = remainingLibraries.size + 1
        // previousSize starts one above the list size so the first pass always runs. Each later
        // pass runs only if the previous one loaded at least one library, so there are at most n +
        // 1 passes. For example, with 12 libraries, pass 1 might load 9 and pass 2 the last 3. A
        // pass that loads nothing ends the loop, and the leftovers are logged below.
        while (remainingLibraries.isNotEmpty() && remainingLibraries.size < previousSize) {
            previousSize = remainingLibraries.size
            val iterator = remainingLibraries.iterator()
            while (iterator.hasNext()) {
                val libName = iterator.next()
                try {
                    System.loadLibrary(libName)
                    Log.d(TAG, "Preloaded native library: $libName")
                    iterator.remove()
                } catch (e: UnsatisfiedLinkError) {
                    // Expected for libraries with dependencies - will retry in next pass
                    Log.d(TAG, "Deferred loading of $libName: ${e.message}")
                }
            }
        }

        if (remainingLibraries.isNotEmpty()) {
            SentryLogcatAdapter.w(
                TAG,
                "Could not preload ${remainingLibraries.size} native libraries: $remainingLibraries"
            )
        } else {
            Log.d(TAG, "Successfully preloaded all ${libraries.size} native libraries for $featureName")
        }
    }

    /**
     * Register packages for a downloaded feature.
     * This loads packages from the feature module and registers their native modules
     * with the TurboModule system.
     */
    private fun registerFeaturePackages(featureName: String, sessionId: Int) {
        try {
            // SplitCompat runs before the library preload and the package load, so classes and
            // native libraries from the split can be found. This happens on every registration,
            // even though the listener's install is guarded.
            SplitCompat.install(reactContext)

            // Pre-load native libraries with dependency resolution
            preloadNativeLibraries(featureName)

            // Load packages from feature module
            val packages = packageRegistry.loadPackagesForFeature(featureName)

            // An empty result requeues the feature and emits no event. The session entry is still
            // removed, so the feature waits in pendingRegistrations until the next
            // ensurePendingRegistrations call.
            if (packages.isEmpty()) {
                SentryLogcatAdapter.w(TAG, "No packages loaded for $featureName - classloader may not be ready yet, allowing retry")
                // Allow retry if no packages loaded (feature may not be fully installed)
                markFeatureRegistrationFailed(featureName, shouldRetry = true)
                cleanupSessionState(sessionId)
                return
            }

            // Get current React context from the current ReactHost
            val wixApp = (reactContext.applicationContext as? WixApplication)

            if (wixApp == null) {
                SentryLogcatAdapter.e(TAG, "Failed to get WixApplication")
                markFeatureRegistrationFailed(featureName, shouldRetry = false)
                emitCustomStateSafe("FAILED", featureName, sessionId, -1)
                return
            }

            // getCurrentReactContext is looked up by name on the ReactHost's runtime class. A
            // missing method or a non-ReactContext result is treated the same as no context.
            val currentContext = try {
                val reactHost = wixApp.reactHost
                val method = reactHost.javaClass.getMethod("getCurrentReactContext")
                val context = method.invoke(reactHost) as? ReactContext
                context
            } catch (e: Exception) {
                SentryLogcatAdapter.e(TAG, "Failed to get React context from ReactHost", e)
                null
            }

            if (currentContext == null) {
                SentryLogcatAdapter.e(TAG, "No current React context available")
                markFeatureRegistrationFailed(featureName, shouldRetry = false)
                emitCustomStateSafe("FAILED", featureName, sessionId, -1)
                return
            }

            // Register native modules with TurboModule system
            val registrationSuccess = registerNativeModules(packages, currentContext)

            if (registrationSuccess) {
                markFeatureRegistered(featureName)
                Log.d(TAG, "Registered ${packages.size} packages for $featureName")

                // Emit ready event
                emitCustomStateSafe("READY", featureName, sessionId)

                // Clean up session state after successful registration
                cleanupSessionState(sessionId)
            } else {
                SentryLogcatAdapter.e(TAG, "Failed to register native modules for $featureName")
                markFeatureRegistrationFailed(featureName, shouldRetry = false)
                emitCustomStateSafe("FAILED", featureName, sessionId, -1)
                cleanupSessionState(sessionId)
            }
        } catch (e: Exception) {
            SentryLogcatAdapter.e(TAG, "Failed to register packages for $featureName", e)
            markFeatureRegistrationFailed(featureName, shouldRetry = false)
            emitCustomStateSafe("FAILED", featureName, sessionId, -1)
            cleanupSessionState(sessionId)
        }
    }

    /**
     * Register native modules with the React Native TurboModule system
     * by inserting them into the TurboModuleManager's module holder cache.
     * Returns true if registration was successful.
     */
    private fun registerNativeModules(
        packages: List<ReactPackage>,
        reactContext: ReactContext
    ): Boolean {
        return try {
            // An empty list counts as success, so the caller marks the feature registered.
            if (packages.isEmpty()) {
                Log.d(TAG, "No packages to register")
                return true
            }

            // Step 1: Get WixApplication and ReactHost
            val wixApp = (reactContext.applicationContext as? WixApplication)
            if (wixApp == null) {
                SentryLogcatAdapter.e(TAG, "Failed to get WixApplication for module registration")
                return false
            }

            val reactHost = wixApp.reactHost
            val reactHostClass = reactHost.javaClass

            // Step 2: Get ReactInstance from private field
            val reactInstanceField = reactHostClass.getDeclaredField("mReactInstance")
            reactInstanceField.isAccessible = true
            val reactInstance = reactInstanceField.get(reactHost)

            if (reactInstance == null) {
                SentryLogcatAdapter.e(TAG, "ReactInstance is null")
                return false
            }

            // Step 3: Get TurboModuleManager from ReactInstance
            val turboModuleManagerField = reactInstance.javaClass.getDeclaredField("mTurboModuleManager")
            turboModuleManagerField.isAccessible = true
            val turboModuleManager = turboModuleManagerField.get(reactInstance)

            if (turboModuleManager == null) {
                SentryLogcatAdapter.e(TAG, "TurboModuleManager is null")
                return false
            }

            // Step 4: Get mModuleHolders map from TurboModuleManager
            val moduleHoldersField = turboModuleManager.javaClass.getDeclaredField("mModuleHolders")
            moduleHoldersField.isAccessible = true

            @Suppress("UNCHECKED_CAST")
            val moduleHolders = moduleHoldersField.get(turboModuleManager) as? MutableMap<String, Any?>

            if (moduleHolders == null) {
                SentryLogcatAdapter.e(TAG, "mModuleHolders is null")
                return false
            }

            // Step 5: Get ModuleHolder class and its constructor/methods
            val moduleHolderClass = Class.forName("com.facebook.react.internal.turbomodule.core.TurboModuleManager\$ModuleHolder")
            val moduleHolderConstructor = moduleHolderClass.getDeclaredConstructor()
            moduleHolderConstructor.isAccessible = true

            val setModuleMethod = moduleHolderClass.getDeclaredMethod("setModule", NativeModule::class.java)
            setModuleMethod.isAccessible = true

            val endCreatingModuleMethod = moduleHolderClass.getDeclaredMethod("endCreatingModule")
            endCreatingModuleMethod.isAccessible = true

            // Step 6: Register each module into the map
            var totalRegistered = 0
            val registeredModuleNames = mutableListOf<String>()
            val modulesByName = mutableMapOf<String, NativeModule>() // Track modules for delegate registration
            // The context from getCurrentReactContext must be a ReactApplicationContext. Any other
            // type throws here, which is caught below and returns false.
            val applicationContext = reactContext as ReactApplicationContext

            packages.forEach { pkg ->
                val modules = getModulesFromPackage(pkg, applicationContext)
                modules.forEach { nativeModule ->
                    val moduleName = nativeModule.name

                    // Create ModuleHolder instance
                    val moduleHolder = moduleHolderConstructor.newInstance()

                    // Set module in holder
                    setModuleMethod.invoke(moduleHolder, nativeModule)

                    // Mark module as created
                    endCreatingModuleMethod.invoke(moduleHolder)

                    // Initialize the module
                    nativeModule.initialize()

                    // Register in the mModuleHolders map
                    synchronized(moduleHolders) {
                        // An existing holder with the same name is overwritten, so on duplicate
                        // names the module from the later package wins. modulesByName follows the
                        // same rule.
                        moduleHolders[moduleName] = moduleHolder
                    }

                    totalRegistered++
                    registeredModuleNames.add(moduleName)
                    modulesByName[moduleName] = nativeModule // Keep reference for delegate
                    Log.d(TAG, "Registered module in TurboModuleManager cache: $moduleName")
                }
            }

            Log.d(TAG, "Successfully registered $totalRegistered modules via TurboModuleManager cache")

            // Step 6.5: Register modules with TurboModuleManagerDelegate
            registerWithDelegate(turboModuleManager, modulesByName)

            // Step 7: Validate that all modules are registered correctly
            val failedModules = mutableListOf<String>()
            // Checks that each name is still present after delegate registration. Any name that is
            // missing fails the whole feature.
            synchronized(moduleHolders) {
                registeredModuleNames.forEach { moduleName ->
                    if (!moduleHolders.containsKey(moduleName)) {
                        failedModules.add(moduleName)
                        SentryLogcatAdapter.e(TAG, "Validation failed: $moduleName not found in moduleHolders after registration")
                    }
                }
            }

            if (failedModules.isNotEmpty()) {
                SentryLogcatAdapter.e(TAG, "Registration validation failed for ${failedModules.size} module(s): ${failedModules.joinToString()}")
                return false
            }

            Log.d(TAG, "Validation passed: all $totalRegistered modules verified in TurboModuleManager cache")
            true
        } catch (e: Exception) {
            SentryLogcatAdapter.e(TAG, "Failed to register native modules", e)
            false
        }
    }

    /**
     * Register modules with TurboModuleManagerDelegate so they're discoverable by React Native:
     * 1. Get the delegate from TurboModuleManager
     * 2. Add a ModuleProvider proxy for the modules to the delegate's mModuleProviders list
     * 3. Create ReactModuleInfo and add to delegate's mPackageModuleInfos
     */
    private fun registerWithDelegate(turboModuleManager: Any, modules: Map<String, NativeModule>) {
        try {
            // Get delegate from TurboModuleManager
            val delegateField = turboModuleManager.javaClass.getDeclaredField("mDelegate")
            delegateField.isAccessible = true
            val delegate = delegateField.get(turboModuleManager)

            if (delegate == null) {
                SentryLogcatAdapter.w(TAG, "TurboModuleManager delegate is null, skipping delegate registration")
                return
            }

            val delegateClass = delegate.javaClass

            // Get moduleProviders list
            val moduleProvidersField = try {
                // getDeclaredField throws rather than returning null. A field missing from the
                // direct superclass therefore ends in the catch at the bottom. Null here only
                // means the class has no superclass.
                delegateClass.getDeclaredField("mModuleProviders")
            } catch (e: NoSuchFieldException) {
                delegateClass.superclass?.getDeclaredField("mModuleProviders")
            }

            if (moduleProvidersField == null) {
                SentryLogcatAdapter.w(TAG, "Could not find mModuleProviders field in delegate")
                return
            }

            moduleProvidersField.isAccessible = true

            @Suppress("UNCHECKED_CAST")
            val moduleProviders = moduleProvidersField.get(delegate) as? MutableList<Any>

            if (moduleProviders == null) {
                SentryLogcatAdapter.w(TAG, "mModuleProviders is null")
                return
            }

            // Get mPackageModuleInfos map
            val packageModuleInfosField = try {
                delegateClass.getDeclaredField("mPackageModuleInfos")
            } catch (e: NoSuchFieldException) {
                delegateClass.superclass?.getDeclaredField("mPackageModuleInfos")
            }

            if (packageModuleInfosField == null) {
                SentryLogcatAdapter.w(TAG, "Could not find mPackageModuleInfos field in delegate")
                return
            }

            packageModuleInfosField.isAccessible = true

            @Suppress("UNCHECKED_CAST")
            val packageModuleInfos = packageModuleInfosField.get(delegate) as? MutableMap<Any, Any>

            if (packageModuleInfos == null) {
                SentryLogcatAdapter.w(TAG, "mPackageModuleInfos is null")
                return
            }

            // Create ModuleProvider wrapper
            val moduleProviderClass = Class.forName("com.facebook.react.ReactPackageTurboModuleManagerDelegate\$ModuleProvider")

            // Create a dynamic proxy that implements ModuleProvider interface
            val moduleProvider = java.lang.reflect.Proxy.newProxyInstance(
                moduleProviderClass.classLoader,
                arrayOf(moduleProviderClass)
            ) { proxy, method, args ->
                when (method.name) {
                    "toString" -> "DynamicFeatureModuleProvider(modules=${modules.keys.sorted()})"
                    "equals" -> {
                        proxy === args?.getOrNull(0)
                    }
                    "hashCode" -> System.identityHashCode(proxy)
                    "getModule" -> {
                        // args[0] is the module name (String); returns the NativeModule
                        if (args != null && args.isNotEmpty()) {
                            val moduleName = args[0] as String
                            modules[moduleName] // Return the actual NativeModule
                        } else {
                            null
                        }
                    }
                    else -> null
                }
            }

            // Create ReactModuleInfo for each module via its six-argument constructor
            val reactModuleInfoConstructor = ReactModuleInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType
            )
            reactModuleInfoConstructor.isAccessible = true

            val moduleInfoMap = mutableMapOf<Any, Any>()
            modules.forEach { (moduleName, nativeModule) ->
                val isTurboModule = TurboModule::class.java.isAssignableFrom(nativeModule.javaClass)

                val moduleInfo = reactModuleInfoConstructor.newInstance(
                    moduleName,                   // moduleName
                    nativeModule.javaClass.name,  // className
                    true,
                    false,
                    false,
                    isTurboModule                 // isTurboModule
                )
                moduleInfoMap[moduleName] = moduleInfo
                Log.d(TAG, "Created ReactModuleInfo for $moduleName (isTurboModule=$isTurboModule)")
            }

            // Add to moduleProviders and packageModuleInfos
            synchronized(moduleProviders) {
                moduleProviders.add(moduleProvider)
            }

            synchronized(packageModuleInfos) {
                // Each call adds a new provider and a new key. Registering the same feature again
                // adds another entry rather than replacing the old one.
                packageModuleInfos[moduleProvider] = moduleInfoMap
            }

            Log.d(TAG, "Successfully registered ${modules.size} modules with TurboModuleManagerDelegate")
        } catch (e: Exception) {
            // Non-fatal: modules are still in moduleHolders cache
            SentryLogcatAdapter.e(TAG, "Failed to register with delegate (modules may still work via cache)", e)
        }
    }

    /**
     * Helper method to clean up session state after registration
     */
    private fun cleanupSessionState(sessionId: Int) {
        // -1 is the no-session sentinel used by lazy registration, so there is nothing to remove.
        if (sessionId != -1) {
            sessionStates.remove(sessionId)
            Log.d(TAG, "Removed session $sessionId from sessionStates (registration complete)")
        }
    }

    /**
     * Helper method to remove from registered modules
     */
    private fun removeFromRegisteredModules(featureName: String) {
        synchronized(registeredFeatureModules) {
            registeredFeatureModules.remove(featureName)
            Log.d(TAG, "Removed $featureName from registeredFeatureModules due to failure")
        }
    }

    /**
     * The listener's checks against 5, 6, 7 and 8 use the same numbering as this table. Unlisted
     * values map to UNKNOWN.
     */
    private fun statusToString(status: Int): String {
        return when (status) {
            1 -> "PENDING"
            2 -> "DOWNLOADING"
            3 -> "DOWNLOADED"
            4 -> "INSTALLING"
            5 -> "INSTALLED"
            6 -> "FAILED"
            7 -> "CANCELED"
            8 -> "REQUIRES_USER_CONFIRMATION"
            9 -> "CANCELING"
            10 -> "POST_INSTALLING"
            11 -> "REQUIRES_PERSONALIZATION"
            else -> "UNKNOWN"
        }
    }

}
