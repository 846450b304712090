package ly.img.android.pesdk.backend.filter

import android.graphics.Bitmap

/**
 * A 3D LUT filter: a lookup image of e by d tiles, each tile h pixels wide.
 */
class LutColorFilterAsset(id: String, private val lut: Bitmap, @JvmField val e: Int, @JvmField val d: Int) : FilterAsset(id) {
    fun getLutBitmap(): Bitmap = lut

    fun h(): Int = lut.width / e
}
