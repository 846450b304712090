/*
 * One object serves three callback interfaces, and each one reads a as a different type.
 * attachCompleter only stores the completer in an AtomicReference. c builds a bottom-navigation
 * item from a view controller's tab options, loading icons through the presenter's activity.
 * invoke passes V2's h to onRepeatModeChanged.
 */
package androidx.camera.video.internal.encoder

import android.app.Activity
import android.graphics.drawable.Drawable
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.session.V2
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference

/**
 * Shared callback whose behaviour depends on which interface is invoked; [a] holds the target.
 */
class v(@JvmField val a: Any?) : CallbackToFutureAdapter.Resolver<Any>, androidx.media3.common.util.q.a<Any>,
  com.reactnativenavigation.utils.c.c_2<Any, Any> {

  /**
   * The future is labelled "mReleasedFuture" and is completed later by whoever reads the completer
   * from the reference.
   */
  override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any {
    (a as AtomicReference<Any>).set(completer)
    return "mReleasedFuture"
  }

  override fun c(o: Any): Any {
    val controller = o as com.reactnativenavigation.viewcontrollers.viewcontroller.l
    val presenter = a as com.reactnativenavigation.viewcontrollers.bottomtabs.g
    val tabOptions = controller.I().d_3
    // Missing text and badge become empty strings, while missing icon paths become null.
    val text = tabOptions.a.c("")
    val iconParam = tabOptions.d
    var selectedIcon: Drawable? = null
    val iconPath = iconParam.c(null) as String?
    val context: Activity = presenter.g_3
    val icon: Drawable?
    if (iconPath != null) {
      // An IOException while loading either icon is printed and leaves that icon null, so the item
      // is still returned.
      icon = try {
        com.reactnativenavigation.utils.j.a(context, iconPath)
      } catch (e1: IOException) {
        e1.printStackTrace()
        null
      }
    } else {
      icon = null
    }
    val selectedIconPath = tabOptions.g.c(null)
    if (selectedIconPath != null) {
      try {
        selectedIcon = com.reactnativenavigation.utils.j.a(context, selectedIconPath)
      } catch (e1: IOException) {
        e1.printStackTrace()
      }
    }
    val badge = tabOptions.j.c("")
    // Text, icon, selected icon and badge are copied into fields a, b, c and d of the new item.
    val item = com.aurelhubert.ahbottomnavigation.e()
    item.a = text
    item.b = icon
    item.c = selectedIcon
    item.d = badge
    return item
  }

  override fun invoke(o: Any) {
    (o as androidx.media3.common.D.c).onRepeatModeChanged((a as V2).h)
  }
}
