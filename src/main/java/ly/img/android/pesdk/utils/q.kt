package ly.img.android.pesdk.utils

object q {
    /** value kept within min..max; min wins when they cross. */
    @JvmStatic
    fun d(value: Long, min: Long, max: Long): Long = Math.max(min, Math.min(value, max))
}
