package ly.img.android.pesdk.utils

import android.util.Log

/**
 * The editor's debug log.
 */
object I {
    @JvmStatic
    fun b(tag: String, message: String) {
        Log.d(tag, message)
    }
}
