/*
 * Acts either as an async step in the capture pipeline or as a bounds calculator for a text view
 * animation, casting the one stored value to fit each role. The async step returns a future
 * completed through a C1 resolver when f is set, and an already completed null future otherwise.
 */
package androidx.camera.camera2.internal

import android.graphics.Rect
import android.view.ViewGroup
import android.widget.TextView
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.shazam.android.widget.text.reflow.BoundsCalculator

class M0(@JvmField val a: Any?) : androidx.camera.core.impl.utils.futures.AsyncFunction<Any?, Any?>, BoundsCalculator {
    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any?): com.google.common.util.concurrent.ListenableFuture<Any?> {
        val state = a as Camera2CapturePipeline.h
        if (state.f) {
            val handler = state.a.mExecutor
            return CallbackToFutureAdapter.getFuture(C1(handler)) as com.google.common.util.concurrent.ListenableFuture<Any?>
        }
        return androidx.camera.core.impl.utils.futures.ImmediateFuture.ImmediateSuccessfulFuture.NULL_FUTURE as com.google.common.util.concurrent.ListenableFuture<Any?>
    }

    override fun b(view: TextView): Rect {
        // getLocationInWindow fills index 0 with the x position and index 1 with the y position.
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val animator: com.reactnativenavigation.views.element.animators.k =
            a as com.reactnativenavigation.views.element.animators.s
        val isTarget = view == animator.b
        val target = animator.b
        // The animated view itself is measured by its margins, any other view by its window position.
        val leftMargin = if (isTarget) {
            ((target as TextView).layoutParams as ViewGroup.MarginLayoutParams).leftMargin
        } else {
            location[0]
        }
        val topMargin = if (view == target) {
            ((target as TextView).layoutParams as ViewGroup.MarginLayoutParams).topMargin
        } else {
            location[1]
        }
        // The rectangle spans the view's width and height from that origin. For example, a 200x50
        // target with margins 16 and 8 gives Rect(16, 8, 216, 58).
        return Rect(leftMargin, topMargin, view.width + leftMargin, view.height + topMargin)
    }
}
