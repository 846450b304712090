/*
 * Finds which other apps from an id map are installed by resolving each package's shared storage
 * content provider authority, and returns their storage ids, skipping this app.
 */
package com.garlanex.utils

import android.content.Context
import com.garlanex.config.AppIdMap

object AppDiscovery {

  fun getSharedStorageApps(context: Context, appIds: AppIdMap): ArrayList<String> {
    val result = ArrayList<String>()
    val selfPackage = context.packageName
    for (androidPackageId in appIds.appIdToStorageId.keys) {
      if (androidPackageId == selfPackage) continue
      if (isProviderInstalled(context, androidPackageId)) {
        result.add(appIds.getStorageId(androidPackageId))
      }
    }
    return result
  }

  fun isProviderInstalled(context: Context, androidId: String): Boolean {
    if (androidId == context.packageName) return true
    val authority = "$androidId.sharedstorage.provider"
    // A null result means no provider with that authority could be resolved.
    val info = context.packageManager.resolveContentProvider(authority, 0)
    return info != null
  }
}
