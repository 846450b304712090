/*
 * Clamps a long into min..max; for example, clamp(12, 0, 10) gives 10.
 */
package ly.img.android.pesdk.utils

object MathUtils {
    /** value kept within min..max; min wins when they cross. */
    @JvmStatic
    fun clamp(value: Long, min: Long, max: Long): Long = Math.max(min, Math.min(value, max))
}
