/*
 * Builds a two-way lookup between shared storage ids and application ids from JSON objects
 * carrying shared_storage_id and application_id. Both maps are filled in one pass, so when an id
 * appears twice the later entry wins in each direction.
 */
package com.garlanex.config

import org.json.JSONArray

class AppIdMap(jsonArray: JSONArray) {
    private val storageIdToAppId = mutableMapOf<String, String>()
    val appIdToStorageId = mutableMapOf<String, String>()

    init {
        for (i in 0 until jsonArray.length()) {
            val obj = jsonArray.getJSONObject(i)
            val storageId = obj.getString("shared_storage_id")
            val appId = obj.getString("application_id")
            storageIdToAppId[storageId] = appId
            appIdToStorageId[appId] = storageId
        }
    }

    fun toApplicationIds(sharedStorageIds: ArrayList<String>): ArrayList<String> {
        // Any id missing from the map makes the !! throw NullPointerException, whereas the
        // single-id getters below throw IllegalArgumentException.
        return sharedStorageIds.map { storageIdToAppId[it]!! }.toCollection(ArrayList())
    }

    fun getApplicationId(storageId: String): String {
        return storageIdToAppId[storageId]
            ?: throw IllegalArgumentException("Unknown storageId '$storageId'")
    }

    fun getStorageId(androidId: String): String {
        return appIdToStorageId[androidId]
            ?: throw IllegalArgumentException("Unknown androidId '$androidId'")
    }
}
