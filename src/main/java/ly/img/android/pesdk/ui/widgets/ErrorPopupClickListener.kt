package ly.img.android.pesdk.ui.widgets

import android.view.View

/**
 * The internal [View.OnClickListener] object for the [ErrorPopupView]
 */
internal class ErrorPopupClickListener(val errorView: ErrorPopupView) : View.OnClickListener {
  /**
   * The callback always receives true. Because b is cleared after each click, removal runs once
   * per assignment of b.
   */
  override fun onClick(v: View) {
    // Take callback
    errorView.a?.callback?.invoke(true)
    // Remove view
    errorView.b?.let {
      // remove view from parent
      it.removeView(errorView)

    }
    errorView.b = null
  }
}
