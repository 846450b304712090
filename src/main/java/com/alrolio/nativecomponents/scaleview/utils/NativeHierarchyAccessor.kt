/*
 * Reaches the NativeViewHierarchyManager behind a UIManagerModule by reading the mOperationsQueue
 * field of its UI implementation, then mNativeViewHierarchyManager from that queue, through
 * ReflectionUtils; any exception, including a failed cast, is printed and yields null.
 */
package com.alrolio.nativecomponents.scaleview.utils

import com.facebook.react.uimanager.NativeViewHierarchyManager
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.UIViewOperationQueue

object NativeHierarchyAccessor {
    fun getNativeViewHierarchyManager(uiManager: UIManagerModule): NativeViewHierarchyManager? =
        try {
            val uiViewOperatuionQueue = ReflectionUtils.getDeclaredField(uiManager.uiImplementation, "mOperationsQueue")
            val nativeViewHierarchyManager = ReflectionUtils.getDeclaredField(uiViewOperatuionQueue as UIViewOperationQueue, "mNativeViewHierarchyManager")
            nativeViewHierarchyManager as NativeViewHierarchyManager
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
}
