package ly.img.android.pesdk.utils

import java.util.concurrent.TimeUnit

object H {
    /** value, given in unit from, in unit to. */
    @JvmStatic
    fun a(value: Long, from: TimeUnit, to: TimeUnit): Long = to.convert(value, from)
}
