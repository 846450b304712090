/*
 * Wraps a lambda as a ValueAnimator update listener, handing it each animator.
 */
package ly.img.android.pesdk.ui.widgets

import android.animation.ValueAnimator

internal class AnimatorUpdateAdapter(val function: (Any?) -> Unit) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animator: ValueAnimator) = function.invoke(animator)
}
