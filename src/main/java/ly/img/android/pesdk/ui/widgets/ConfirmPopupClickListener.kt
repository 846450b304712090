package ly.img.android.pesdk.ui.widgets

import android.view.View

internal class ConfirmPopupClickListener(val confirmView: ConfirmPopupView) : View.OnClickListener {
  /**
   * Clearing parentView makes repeated clicks skip removal, but the callback still fires each time.
   */
  override fun onClick(v: View) {
    // Take callback
    confirmView.callbackHolder?.callback?.invoke(true)
    // Remove view
    confirmView.parentView?.let {
      // remove view from parent
      it.removeView(confirmView)
      confirmView.parentView = null
    }
  }
}
