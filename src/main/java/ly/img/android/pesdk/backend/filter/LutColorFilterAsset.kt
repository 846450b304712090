/*
 * Holds a LUT bitmap with its tile grid, and works out each tile's pixel size from the bitmap
 * width.
 */
package ly.img.android.pesdk.backend.filter

import android.graphics.Bitmap

/**
 * A 3D LUT filter: a lookup image of horizontalTileCount by verticalTileCount tiles, each tile textureSize pixels wide.
 */
class LutColorFilterAsset(id: String, private val lut: Bitmap, @JvmField val horizontalTileCount: Int, @JvmField val verticalTileCount: Int) : FilterAsset(id) {
    fun getLutBitmap(): Bitmap = lut

    /**
     * Integer division. A 512-pixel-wide bitmap with 8 horizontal tiles gives 64, and a horizontal
     * tile count of 0 throws ArithmeticException.
     */
    fun getTextureSize(): Int = lut.width / horizontalTileCount
}
