/*
 * View utilities: a one-shot pre-draw hook, a recursive search for a descendant of a given class,
 * and a view's top-left position on screen.
 */
package com.alrolio.utilities

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

object ViewHelper {
    /** Runs the action once, just before the view is next drawn. */
    fun runOnPreDraw(view: View, action: () -> Unit) {
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Unregistering first keeps the action to a single run even if it causes another
                // draw; returning true lets this draw go ahead.
                view.viewTreeObserver.removeOnPreDrawListener(this)
                action()
                return true
            }
        })
    }

    /** The first descendant of the given class, depth first. */
    fun <T : View> findChildByClass(parent: ViewGroup, clazz: Class<T>): T? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (clazz.isInstance(child)) {
                return clazz.cast(child)
            }
            if (child is ViewGroup) {
                // A match deep inside an earlier child wins over later siblings; a null from a
                // subtree moves on to the next child.
                findChildByClass(child, clazz)?.let { return it }
            }
        }
        return null
    }

    fun getLocationOnScreen(view: View): Point {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Point(location[0], location[1])
    }
}
