/*
 * On each animation frame, copies the animated Transformation into EditorShowState, then
 * dispatches the TRANSFORMATION event so listeners see the new value.
 */
package ly.img.android.pesdk.backend.model.state

import android.animation.ValueAnimator

import ly.img.android.pesdk.backend.model.chunk.Transformation

class TransformationUpdater(val editorShowState: EditorShowState)
  : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator) {
    editorShowState.transformation = animation.animatedValue as Transformation
    editorShowState.dispatchEvent("EditorShowState.TRANSFORMATION", false)
  }
}
