/*
 * Converts a duration between TimeUnits, truncating; for example, 1500 milliseconds becomes 1
 * second.
 */
package ly.img.android.pesdk.utils

import java.util.concurrent.TimeUnit

object TimeUtils {
    /** value, given in unit from, in unit to. */
    @JvmStatic
    fun convert(value: Long, from: TimeUnit, to: TimeUnit): Long = to.convert(value, from)
}
