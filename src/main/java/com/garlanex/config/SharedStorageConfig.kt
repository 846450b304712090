/*
 * Keeps the shared storage configuration in preferences under shared_storage_config, and seeds or
 * upgrades it from the bundled sharedstorage.json asset whenever the asset carries a higher
 * version. After an upgrade at start-up, the new config is pushed to every discovered app through
 * that app's provider updateConfig call. Incoming updateConfig strings are applied only when their
 * version is higher than the loaded one. Listeners sit in one list shared by all instances, and a
 * listener hears of an applied update only when a different instance registered it.
 */
package com.garlanex.config

import android.content.Context
import android.os.Bundle
import com.garlanex.ipc.SharedStorageProvider
import com.garlanex.storage.LocalStorage
import com.garlanex.utils.AppDiscovery
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

class SharedStorageConfig(private val context: Context, storage: LocalStorage) {
    companion object {
        private val listeners = CopyOnWriteArrayList<ListenerEntry>()

        object ListenerRegistry {
            fun removeListener(listener: ConfigListener?, config: SharedStorageConfig?) {
                // Walks backwards so that removeAt does not shift entries still to be visited.
                // Entries whose listener or owner reference has become null are always purged, and
                // passing two nulls does only that purge.
                for (i in listeners.indices.reversed()) {
                    val entry = listeners[i]
                    if (entry.listener.get() == null || entry.owner.get() == null) {
                        listeners.removeAt(i)
                    } else if (listener != null && config != null &&
                        entry.listener.get() == listener && entry.owner.get() == config) {
                        listeners.removeAt(i)
                    }
                }
            }
        }
    }

    private val storage: LocalStorage = storage
    /**
     * Set only by loadConfig when the config is enabled, so reading it, or myStorageId, before an
     * enabled config has loaded throws.
     */
    lateinit var appIds: AppIdMap
    var rules: RuleSet? = null
        private set
    var enabled: Boolean = true
        private set
    var version: Int = 0
        private set

    init {
        enabled = true
        var config = storage.prefs.getString("shared_storage_config", null)
        val configFile = "sharedstorage.json"
        val inputStream = context.assets.open(configFile)
        val bytes = ByteArray(inputStream.available())
        inputStream.read(bytes)
        inputStream.close()
        val assetConfigString = String(bytes)
        val assetConfig = JSONObject(assetConfigString)
        var isChanged = false

        // Example: a stored version of 3 against an asset version of 4 replaces the stored config
        // and marks it changed, while a stored 5 against an asset 4 keeps the stored one.
        if (config == null) {
            config = assetConfigString
            storage.prefs.edit().apply {
                putString("shared_storage_config", config)
                apply()
            }
        } else {
            val configVersion = JSONObject(config).getInt("version")
            val assetVersion = assetConfig.getInt("version")
            if (configVersion < assetVersion) {
                isChanged = true
                config = assetConfigString
                storage.prefs.edit().apply {
                    putString("shared_storage_config", assetConfigString)
                    apply()
                }
            }
        }
        loadConfig(JSONObject(config))
        // The enabled check also keeps the broadcast from touching appIds, which a disabled config
        // never initialises.
        if(isChanged && enabled) {
            val sharedStorageIds = AppDiscovery.getSharedStorageApps(context, appIds)
            if(sharedStorageIds.isNotEmpty()) {
                val destinations = appIds.toApplicationIds(sharedStorageIds)
                val sourceId = myStorageId
                val configString = storage.prefs.getString("shared_storage_config", null)
                val bundle = Bundle().apply {
					putString("config", configString)
                }
                for (dest in destinations) {
                    try {
                        context.contentResolver.call(
                            SharedStorageProvider.getProviderUri(dest),
                            "updateConfig",
                            sourceId,
                            bundle
                        )
                    } catch (ignored: Exception) {
                        // Best effort: an app whose delivery fails misses the update, the others still get it
                    }
                }
            }
        }
    }

    val myStorageId: String
        get() = appIds.getStorageId(context.packageName)

    fun loadConfig(config: JSONObject) {
        // A disabled config leaves version, appIds and rules at their previous values, so a later
        // update is still compared against the last enabled version.
        this.enabled = config.optBoolean("is_enabled", true)
        if (this.enabled) {
            this.version = config.getInt("version")
            this.appIds = AppIdMap(config.getJSONArray("app_ids"))
            this.rules = RuleSet(config.getJSONArray("rules"))
        }
    }

    fun addListener(listener: ConfigListener) {
        ListenerRegistry.removeListener(null, null) // Clean up stale references
        listeners.add(ListenerEntry(listener, this))
    }

    fun updateConfig(newConfig: String) {
        val json = JSONObject(newConfig)
        val newVersion = json.getInt("version")
        if (newVersion > version) {
            storage.prefs.edit().apply {
                putString("shared_storage_config", newConfig)
                apply()
            }

            loadConfig(json)

            // The list is copy-on-write, so this loop sees a snapshot even if listeners are added
            // meanwhile. Listeners owned by the updating instance itself are skipped.
            for (entry in listeners) {
                val listener = entry.listener.get()
                val owner = entry.owner.get()
                if (owner != null && owner != this && listener != null) {
                    listener.onConfigUpdate()
                }
            }
        }
    }
}
