/*
 * Set and remove both go through one path, which tries a live React context first and, on any
 * failure, flags the key in the rn-shared-storage-pending-emit preferences.
 */
package com.garlanex.emitter

import android.content.Context
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.soloader.SoLoader

/**
 * Bridges native-side key changes to the React Native JS layer.
 * When no React context is available the key is recorded as a
 * pending emit instead.
 */
class RnEventEmitter(
	private val context: Context,
) {
	fun notifySet(key: String, value: String) {
		notifyChanged(key, value)
	}

	fun notifyRemoved(key: String) {
		notifyChanged(key, null)
	}

	private fun notifyChanged(key: String, value: String?) {
		val delivered = try {
			// Delivery is tried only once SoLoader is initialised. Otherwise, and when React
			// classes throw on initialisation or on state, the result is false.
			if (!SoLoader.isInitialized()) false else emitOnSetToReact(key, value)
		} catch (_: ExceptionInInitializerError) {
			// React Native classes failed to initialise; fall through
			// to the pending emit.
			false
		} catch (_: IllegalStateException) {
			false
		}
		if (!delivered) {
			// Record a pending emit so a later React Native session can catch up.
			context.getSharedPreferences(
				"rn-shared-storage-config", Context.MODE_PRIVATE,
			)
			context.getSharedPreferences(
				"rn-shared-storage-data", Context.MODE_PRIVATE,
			)
			val pendingEmitPrefs = context.getSharedPreferences(
				"rn-shared-storage-pending-emit", Context.MODE_PRIVATE,
			)
			// Only the key is flagged, with true; neither the value nor whether the change was a
			// removal is recorded.
			pendingEmitPrefs.edit().putBoolean(key, true).apply()
		}
	}

	/**
	 * Deliver the event to the React Native JS layer. Returns true if a
	 * React context was available.
	 */
	private fun emitOnSetToReact(key: String, value: String?): Boolean {
		val appContext = context.applicationContext
		// Each step yields null, and so false, if the application is not a ReactApplication, its
		// host has no instance yet, or no React context is current.
		val reactContext: ReactContext? =
			(appContext as? ReactApplication)?.reactNativeHost
				?.takeIf { it.hasInstance() }
				?.reactInstanceManager
				?.currentReactContext
		if (reactContext == null) return false
		val emitter = reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
		val params = WritableNativeMap()
		params.putString("key", key)
		// Only deliver a value when one is present.
		if (value != null) {
			params.putString("value", value)
		}
		emitter?.emit("SharedStorage_onSet", params)
		// True is returned once a context exists, even when getJSModule yields no emitter.
		return true
	}
}
