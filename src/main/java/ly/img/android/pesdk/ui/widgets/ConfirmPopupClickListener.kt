package ly.img.android.pesdk.ui.widgets

import android.view.View

internal class ConfirmPopupClickListener(val confirmView: ConfirmPopupView) : View.OnClickListener {
  /**
   * Clearing c makes repeated clicks skip removal, but the callback still fires each time.
   */
  override fun onClick(v: View) {
    // Take callback
    confirmView.a?.callback?.invoke(true)
    // Remove view
    confirmView.c?.let {
      // remove view from parent
      it.removeView(confirmView)
      confirmView.c = null
    }
  }
}
