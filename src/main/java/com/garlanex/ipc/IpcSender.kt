/*
 * Pushes one change to each listed app in list order. Each push is a call on that app's provider,
 * with the method name, this app's storage id as the argument and the bundle as extras.
 */
package com.garlanex.ipc

import android.content.Context
import android.os.Bundle

/**
 * Sends a change to the shared storage provider of each given app, with this app's storage id.
 */
class IpcSender(private val context: Context, private val myStorageId: String) {
    fun send(data: Bundle, method: String, androidIds: List<String>) {
        for (androidId in androidIds) {
            try {
                context.contentResolver.call(SharedStorageProvider.getProviderUri(androidId), method, myStorageId, data)
            } catch (ignored: Exception) {
                // Best effort: an app that went away misses the change.
            }
        }
    }
}
