package ly.img.android.pesdk.backend.exif.modes

import java.io.Serializable

/**
 * What an export does with the source's Exif data.
 */
abstract class ExifMode : Serializable

/**
 * The Exif mode of the given number.
 */
data class b(@JvmField val mode: Int) : ExifMode()
