/*
 * Sets a view's background to a colour int through View.setBackgroundColor.
 */
package wix.com.mediamanager.commons.extensions

import android.view.View

fun setBackgroundColor(view: View, color: Int) {
    view.setBackgroundColor(color)
}
