/*
 * Wraps a scale type so gestures can be layered on it.
 */
package com.alrolio.nativecomponents.scaleview.gestures.scale.types

import com.facebook.drawee.drawable.ScalingUtils

object ScaleTypeFactory {
    /** A gesture state resting on the given scale type (one already a gesture state is kept). */
    fun create(scaleType: ScalingUtils.ScaleType): ScalingUtils.ScaleType =
        scaleType as? ScaleGestureState ?: ScaleGestureState(scaleType)
}
