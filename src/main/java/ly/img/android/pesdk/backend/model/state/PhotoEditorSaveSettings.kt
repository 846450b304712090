/*
 * Extends SaveSettings with photo-only export options, an EXIF mode and a JPEG quality, each held
 * in an ImglySettings.Value and restorable from a Parcel through CREATOR.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable

import kotlin.reflect.KProperty

import ly.img.android.pesdk.backend.exif.modes.ExifMode
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

open class PhotoEditorSaveSettings @JvmOverloads constructor(
  parcel: Parcel? = null
) : SaveSettings(parcel) {
  @JvmField
  val exifMode = ImglySettings.Value<ExifMode>(
    ly.img.android.pesdk.backend.exif.modes.b(0), ExifMode::class.java, RevertStrategy.NONE, true,
    arrayOf<String>(), null, null, null, null, null
  )

  /**
   * Defaults to 80 and uses the boxed Integer class as its value type.
   */
  @JvmField
  val jpegQuality = ImglySettings.Value(
    80, Int::class.javaObjectType, RevertStrategy.NONE, true,
    arrayOf("AbstractSaveSettings.JPEG_QUALITY"), null, null, null, null, null
  )

  companion object {
    // Index 0 is exifMode and 1 is jpegQuality; keep this order matched to the fields it
    // describes.
    @JvmField
    val delegatedProperties: Array<KProperty<*>> = arrayOf(
      kotlin.jvm.internal.PropertyReference1Impl(
        PhotoEditorSaveSettings::class.java, "exifMode",
        "getExifMode()Lly/img/android/pesdk/backend/exif/modes/ExifMode;", 0
      ),
      kotlin.jvm.internal.PropertyReference1Impl(
        PhotoEditorSaveSettings::class.java, "jpegQuality", "getJpegQuality()I", 0
      )
    )

    // Recreates the settings from a Parcel via the parcel constructor; newArray gives a
    // null-filled array.
    @JvmField
    val CREATOR = object : Parcelable.Creator<PhotoEditorSaveSettings> {
      override fun createFromParcel(source: Parcel) = PhotoEditorSaveSettings(source)
      override fun newArray(size: Int) = arrayOfNulls<PhotoEditorSaveSettings>(size)
    }
  }
}
