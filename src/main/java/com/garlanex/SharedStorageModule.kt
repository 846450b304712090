/*
 * Provides the React Native module SharedStorage, whose promise-based methods read and write
 * per-key string values that LocalStorage keeps under a storage id. Writes go through
 * StoragePropagator to the own id and to the ids of installed related apps, and IpcSender then
 * sends a message to those apps' application ids. Almost every method first reads the current
 * config once from configRef and rejects the promise when it is disabled. onConfigUpdate replaces
 * that config when the registered config reports a change. The constructor marks storage ready on
 * the first start and tells JavaScript through ReadyNotifier.
 */
package com.garlanex

import android.os.Bundle
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import com.garlanex.config.ConfigListener
import com.garlanex.config.SharedStorageConfig
import com.garlanex.emitter.RnEventEmitter
import com.garlanex.ipc.IpcSender
import com.garlanex.storage.LocalStorage
import com.garlanex.storage.StoragePropagator
import com.garlanex.utils.AppDiscovery
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SharedStorageModule(
  reactContext: ReactApplicationContext
) : ReactContextBaseJavaModule(reactContext), ConfigListener {
  private val storage = LocalStorage(reactContext)
  /**
   * Each method reads this once into a local, so a swap made by onConfigUpdate during a call does
   * not change the config halfway through that call.
   */
  private val configRef: AtomicReference<SharedStorageConfig>
  private lateinit var ipc: IpcSender // only initialised when the config is enabled

  /**
   * The listener, ipc and the ready signal are set up only when the first config is enabled.
   * Otherwise the config is never replaced, and every guarded method keeps rejecting.
   */
  init {
    var config = SharedStorageConfig(reactContext, storage)
    configRef = AtomicReference(config)

    if (config.enabled) {
      ipc = IpcSender(reactApplicationContext, config.myStorageId)
      config.addListener(this)
      val readyNotifier = ReadyNotifier(reactContext, config, storage)

      // On the first start, the ready flag is set on a background coroutine before JS is notified.
      // On later starts, storage already reports ready, so JS is notified at once.
      if (!storage.isReady) {
        GlobalScope.launch { doFirstInitialisationOnBackground(readyNotifier) };
      } else {
        readyNotifier.notifyReady()
      }
    }
  }


  // region public wrapper methods
  @ReactMethod
  fun addListener(eventName: String) {
    // Keep: Required for RN built in Event Emitter Calls.
  }

  @ReactMethod
  fun isReady(promise: Promise) {
    val config = configRef.get()

    if (rejectIfDisabled(config, promise)) return

    promise.resolve(storage.isReady)
  }

  @ReactMethod
  fun callPendingEmit(key: String, promise: Promise) {
    val config = configRef.get()

    if (rejectIfDisabled(config, promise)) return

    // Check whether a change for this key is still waiting to be emitted.
    val pending = storage.flags.getBoolean(key, false)

    // A pending change is emitted once. The flag is cleared first, then the current value is read,
    // and JS gets a set event, or a removed event when the key now has no value.
    if (pending) {
      storage.clearPending(key) // clear pending state
      val value = storage.readValue(config.myStorageId, key) // get value that was set

      if (value != null) {
        RnEventEmitter(reactApplicationContext).notifySet(key, value)
      } else {
        RnEventEmitter(reactApplicationContext).notifyRemoved(key)
      }
      promise.resolve(true)
    } else {
      // False means nothing was pending, so no event was emitted.
      promise.resolve(false)
    }
  }

  @ReactMethod
  fun forceUpdateRelatedApps(key: String, promise: Promise) {
    val config = configRef.get()

    if (rejectIfDisabled(config, promise)) return

    // These are storage ids of installed apps found from config.appIds, which are later mapped
    // back to application ids for IPC.
    val relatedIds = AppDiscovery.getSharedStorageApps(
      reactApplicationContext,
      config.appIds
    )

    val propagator = StoragePropagator(reactApplicationContext, storage, config)

    // Re-write the own stored value to the related storages.
    val valueToWrite = propagator.storage.readValue(propagator.ownStorageId, key)
    // Unlike set and remove, this passes true as the last argument. It writes back whatever the
    // own id holds, null included.
    propagator.writeValue(propagator.ownStorageId, key, valueToWrite, relatedIds, true)

    val myStorageId = config.myStorageId

    // No message is sent when no related app is installed.
    if (relatedIds.isNotEmpty()) {
      // The value is read again after propagation, so the message carries what the own id holds
      // now.
      val freshValue = storage.readValue(myStorageId, key)
      val targetApps = config.appIds.toApplicationIds(relatedIds)
      val data = Bundle()
      data.putString("key", key)
      data.putString("value", freshValue)

      ipc.send(data, "force_update_related_apps", targetApps)
    }

    promise.resolve(true)
  }

  @ReactMethod
  fun get(key: String, storageId: String?, promise: Promise) {
    val config = configRef.get()

    if (rejectIfDisabled(config, promise)) return

    // fetch own app value if storageId is null.
    if (storageId != null) {
      var androidAppId: String
      try {
        // If the storage id cannot be mapped to an application id, the thrown exception rejects
        // the promise.
        androidAppId = config.appIds.getApplicationId(storageId)
      } catch (e: Exception) {
        promise.reject(e)
        return
      }

      // Another app's value is returned only while that app is installed, even though LocalStorage
      // holds values for other ids.
      if (!AppDiscovery.isProviderInstalled(reactApplicationContext, androidAppId)) {
        promise.reject(Exception("App with storage id: $storageId doesn't exist (not installed)"))
        return
      }
    }

    val idToFetch = storageId ?: config.myStorageId

    // Reading the own id consumes any pending change for the key, so callPendingEmit will not emit
    // it afterwards.
    if (idToFetch == config.myStorageId) {
      storage.clearPending(key)
    }

    val value = (storage.readValue(idToFetch, key))
    promise.resolve(value)
  }

  @ReactMethod
  fun getAll(key: String, excludeCaller: Boolean = false, promise: Promise) {
    val config = configRef.get()

    if (rejectIfDisabled(config, promise)) return

    var myStorageId = config.myStorageId

    val installedApps = AppDiscovery.getSharedStorageApps(reactApplicationContext, config.appIds);
    val storedValuesMap = mutableMapOf<String, String>()

    val allPrefs = storage.prefs.all as Map<String, String>

    for ((fullKey: String, value: String) in allPrefs) {
      // Obtain storageId & Key via splitting.
      val keyParts = fullKey.split('@')
      val originalKey = keyParts[0]

      // For example, "theme@appB" gives originalKey "theme" and storage id "appB". If two entries
      // map to the same id, the later one overwrites the earlier in the map.
      if (originalKey == key) {
        val storageId = keyParts[1]
        storedValuesMap[storageId] = value
      }
    }

    val emittableArray = WritableNativeArray()

    for ((storageId: String, value: String) in storedValuesMap) {
      // The own id is kept unless excludeCaller is set, while any id in installedApps is kept in
      // every case. So with excludeCaller true, the own id still appears if installedApps contains
      // it.
      val isLocalStorageIdAndInclusionAllowed = storageId == myStorageId && !excludeCaller
      val isIdInInstalledList = installedApps.contains(storageId)

      if (isLocalStorageIdAndInclusionAllowed || isIdInInstalledList) {
        val emittableMap = WritableNativeMap()
        emittableMap.putString("storageId", storageId)
        emittableMap.putString("value", value)
        emittableArray.pushMap(emittableMap)
      }
    }

    promise.resolve(emittableArray)
  }

  @ReactMethod
  fun set(key: String, value: String, promise: Promise) {
    val config = configRef.get()

    if (rejectIfDisabled(config, promise)) return

    val alreadyStored = storage.readValue(config.myStorageId, key)

    if (alreadyStored != value) {
      // Only propagate when the stored value differs from the new one.
      val relatedIds = AppDiscovery.getSharedStorageApps(
        reactApplicationContext,
        config.appIds
      )

      val propagator = StoragePropagator(reactApplicationContext, storage, config)

      // This path is taken only for a changed value, so setting the same value again sends no IPC.
      propagator.writeValue(propagator.ownStorageId, key, value, relatedIds, false)

      if (relatedIds.isNotEmpty()) {
        val targetApps = config.appIds.toApplicationIds(relatedIds)
        val data = Bundle()
        data.putString("key", key)
        data.putString("value", value)


        ipc.send(data, "set", targetApps)
      }
    }

    // The pending flag is cleared whether or not the value changed.
    storage.clearPending(key)
    promise.resolve(true)
  }

  @ReactMethod
  fun remove(key: String, promise: Promise) {
    val config = configRef.get()

    if (rejectIfDisabled(config, promise)) return

    val relatedIds = AppDiscovery.getSharedStorageApps(
      reactApplicationContext,
      config.appIds
    )

    val propagator = StoragePropagator(reactApplicationContext, storage, config)

    // Writes null through the same propagation path that set uses. The IPC message carries only
    // the key.
    propagator.writeValue(propagator.ownStorageId, key, null, relatedIds, false)


    if (relatedIds.isNotEmpty()) {
      val targetApps = config.appIds.toApplicationIds(relatedIds)
      val data = Bundle()
      data.putString("key", key)

      ipc.send(data, "remove", targetApps)
    }

    // As in set, the pending flag is cleared unconditionally once the removal has been propagated.
    storage.clearPending(key)
    promise.resolve(true)
  }


  @ReactMethod
  fun getInstalledApps(promise: Promise) {
    val config = configRef.get()

    if (rejectIfDisabled(config, promise)) return

    // An exception from discovery or from building the array rejects the promise instead of
    // escaping the call.
    try {
      val relatedIds = AppDiscovery.getSharedStorageApps(
        reactApplicationContext,
        config.appIds
      )

      val params = Arguments.createArray()
      for (id in relatedIds) {
        params.pushString(id)
      }
      promise.resolve(params)
    } catch (e: Exception) {
      promise.reject(e)
    }
  }

  @ReactMethod
  fun isEnabled(promise: Promise) {
    val config = configRef.get()
    // This is not guarded by rejectIfDisabled, so JS can read the state without getting a
    // rejection.
    promise.resolve(config.enabled)
  }

  @ReactMethod
  fun removeListeners(count: Int) {
    // Keep: Required for RN built in Event Emitter Calls.
  }
  // endregion


  // region private wrapper methods
  private fun rejectIfDisabled(config: SharedStorageConfig, promise: Promise): Boolean {
    // Returns true after rejecting, so callers return at once and the promise is settled only
    // once.
    if (!config.enabled) {
      promise.reject(Exception("Shared storage library is disabled"))
      return true
    }

    return false
  }

  /**
   * Runs on a GlobalScope coroutine. The flag is set before notifying, so an isReady call made in
   * response to the event resolves true.
   */
  private fun doFirstInitialisationOnBackground(readyNotifier: ReadyNotifier) {
    storage.isReady = true
    readyNotifier.notifyReady()
  }
  // endregion


  // region overrides
  override fun getName(): String {
    return "SharedStorage"
  }

  /**
   * The old config's listener entry is removed before a new config is built from storage and
   * registered. The reference is then swapped so later calls use it. ipc is not rebuilt here and
   * keeps the storage id it was given at construction.
   */
  override fun onConfigUpdate() {
    val oldConfig = configRef.get()
    SharedStorageConfig.Companion.ListenerRegistry.removeListener(this, oldConfig)
    val newConfig = SharedStorageConfig(reactApplicationContext, storage)
    newConfig.addListener(this)
    configRef.set(newConfig)
  }
  // endregion
}
