/*
 * Passes debug messages unchanged to Android's Log.d under the given tag.
 */
package ly.img.android.pesdk.utils

import android.util.Log

/**
 * The editor's debug log.
 */
object DebugLog {
    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
