/*
 * Wraps three private preference files: the values, the pending-emit flags, and settings that hold
 * the ready flag. Values are kept per storage, so one key can hold a different value for each
 * storage id.
 */
package com.garlanex.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's copy of every storage's values, under "key@storageId", plus the pending-emit flags.
 */
class LocalStorage(context: Context) {
    val prefs: SharedPreferences =
        context.getSharedPreferences("rn-shared-storage-data", Context.MODE_PRIVATE)
    val flags: SharedPreferences =
        context.getSharedPreferences("rn-shared-storage-pending-emit", Context.MODE_PRIVATE)
    private val settings: SharedPreferences =
        context.getSharedPreferences("rn-shared-storage-config", Context.MODE_PRIVATE)

    /**
     * Reads false until it is set; writes go through apply, so they reach disk asynchronously.
     */
    var isReady: Boolean
        get() = settings.getBoolean("is_ready", false)
        set(value) = settings.edit().putBoolean("is_ready", value).apply()

    fun readValue(storageId: String, key: String): String? = prefs.getString(keyFor(storageId, key), null)

    /**
     * Same as readValue.
     */
    fun getValue(storageId: String, key: String): String? = readValue(storageId, key)

    fun setValue(storageId: String, key: String, value: String) {
        prefs.edit().putString(keyFor(storageId, key), value).apply()
    }

    /**
     * The flag is removed by its raw key, not by a keyFor name.
     */
    fun clearPending(key: String) {
        flags.edit().remove(key).apply()
    }

    companion object {
        /**
         * Example: key token in storage app1 is stored as token@app1.
         */
        fun keyFor(storageId: String, key: String): String = "$key@$storageId"
    }
}
