/*
 * Resolves a React view tag to a view of the requested class and hands the result to a
 * ViewCallback. When the tagged view is not that class, its children are searched instead. Each
 * failure goes to the show listener's onError instead of the callback.
 */
package com.alrolio.nativecomponents.scaleview

import android.view.View
import android.view.ViewGroup
import com.facebook.react.uimanager.IllegalViewOperationException
import com.facebook.react.uimanager.UIManagerModule
import com.alrolio.nativecomponents.scaleview.sharedelement.SharedElementController
import com.alrolio.nativecomponents.scaleview.utils.NativeHierarchyAccessor
import com.alrolio.utilities.ViewHelper

internal class ViewFinder<T : View> (private val uiManager: UIManagerModule) {
    fun performOnView(tag: Int, listener: SharedElementController.ShowListener, clazz: Class<T>, onViewFound: ViewCallback<T>) {
        val viewHierarchyManager = NativeHierarchyAccessor.getNativeViewHierarchyManager(uiManager)
        if (viewHierarchyManager == null) {
            listener.onError()
            return
        }

        try {
            var view = viewHierarchyManager.resolveView(tag)
            // When the tagged view is not a T, its children are searched; a tagged view that is no
            // ViewGroup has none, and is reported below as not found.
            if (!clazz.isAssignableFrom(view.javaClass)) {
                view = (view as? ViewGroup)?.let { ViewHelper.findChildByClass(it, clazz) }
            }

            if (view == null) {
                listener.onError()
                return
            }

            view.clearAnimation()

            ViewHelper.runOnPreDraw(view) {
                // The unchecked cast holds because the view either passed the isAssignableFrom
                // check or was found by clazz.
                onViewFound.run(view as T)
            }
        } catch (e: IllegalViewOperationException) {
            e.printStackTrace()
            listener.onError()
        }
    }
}
