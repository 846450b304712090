/*
 * A show listener that ignores both transition outcomes.
 */
package com.alrolio.nativecomponents.scaleview.sharedelement

internal class NoOpShowListener : SharedElementController.ShowListener {
    override fun onShowTransitionEnd() {}

    override fun onError() {}
}
