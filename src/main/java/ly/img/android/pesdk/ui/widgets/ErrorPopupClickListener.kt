package ly.img.android.pesdk.ui.widgets

import android.view.View

/**
 * The internal [View.OnClickListener] object for the [ErrorPopupView]
 */
internal class ErrorPopupClickListener(val errorView: ErrorPopupView) : View.OnClickListener {
  /**
   * The callback always receives true. Because parentView is cleared after each click, removal runs once
   * per assignment of parentView.
   */
  override fun onClick(v: View) {
    // Take callback
    errorView.callbackHolder?.callback?.invoke(true)
    // Remove view
    errorView.parentView?.let {
      // remove view from parent
      it.removeView(errorView)

    }
    errorView.parentView = null
  }
}
