/*
 * Content provider through which related apps push writes and config into this app. Each call
 * builds fresh LocalStorage, config and propagator objects from the context, so nothing is cached
 * between calls. updateConfig passes the received config string on. set, remove and forced updates
 * are propagated to the related apps that AppDiscovery finds, and every call returns null.
 */
package com.garlanex.ipc

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import com.garlanex.config.SharedStorageConfig
import com.garlanex.storage.LocalStorage
import com.garlanex.storage.StoragePropagator
import com.garlanex.utils.AppDiscovery

/**
 * Receives the changes and config updates that related apps send through IpcSender; the
 * argument of each call is the sender's storage id.
 */
class SharedStorageProvider : ContentProvider() {
    companion object {
        /**
         * The authority is the app id followed by .sharedstorage.provider, so IpcSender can
         * address any app from its id alone.
         */
        fun getProviderUri(appId: String): Uri = Uri.parse("content://$appId.sharedstorage.provider")
    }

    override fun onCreate(): Boolean = true

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        // With no context, the call does nothing and returns null.
        val context = context ?: return null
        val storage = LocalStorage(context)
        val config = SharedStorageConfig(context, storage)
        when (method) {
            "updateConfig" -> extras?.getString("config")?.let { config.updateConfig(it) }
            "set", "remove", "force_update_related_apps" -> {
                val key = extras?.getString("key")
                // The call is ignored while sharing is disabled or when the sender's storage id or
                // the key is missing.
                if (!config.enabled || arg == null || key == null) return null
                val relatedIds = AppDiscovery.getSharedStorageApps(context, config.appIds)
                // remove is written as a null value; extras is non-null at this point because key
                // was read from it.
                val value = if (method == "remove") null else extras.getString("value")
                // A forced write skips its root storage, which here is the sender's copy: store it first (null removes).
                if (method == "force_update_related_apps") storage.prefs.edit().putString(LocalStorage.keyFor(arg, key), value).apply()
                // The last argument tells the propagator whether this is a forced update.
                StoragePropagator(context, storage, config).writeValue(
                    arg, key, value, relatedIds, method == "force_update_related_apps"
                )
            }
        }
        return null
    }

    /**
     * The provider answers no queries or edits: query and getType return null, and every data
     * operation is a no-op.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0
}
