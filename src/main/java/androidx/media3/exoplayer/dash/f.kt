package androidx.media3.exoplayer.dash

import ly.img.android.opengl.canvas.GlObject
import ly.img.android.pesdk.backend.operator.rox.RoxOperation
import ly.img.android.pesdk.backend.operator.rox.RoxOperator

/** Runs one of several tasks, selected by [a], on the captured object [b]. */
class f(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {

    override fun run() {
        val target = b
        when (a) {
            0 -> (target as DashMediaSource).E()
            1 -> {
                val animator = target as com.reactnativenavigation.viewcontrollers.stack.i
                // b!! throws if b is null, for example after the removal task in g has cleared it.
                val first = animator.b!!
                // Puts the pivot at the view's centre; a 200-pixel-wide view gets pivotX 100.
                first.pivotX = first.width / 2.0f
                val second = animator.b!!
                second.pivotY = second.height / 2.0f
            }
            else -> {
                val operation = target as RoxOperator
                val iterator = operation.f.values.iterator()
                while (iterator.hasNext()) {
                    // A value that is not a RoxOperation throws here, outside the try, and stops the loop.
                    val glObject: GlObject = iterator.next() as RoxOperation
                    // Failures are printed one object at a time, so the remaining objects are
                    // still released.
                    try {
                        glObject.releaseGlContext()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
