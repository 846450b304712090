/*
 * Holds the shared export options for saving a result: target folder, name and Uri, output mode,
 * export format and output type. Each is an ImglySettings.Value with RevertStrategy.NONE.
 * PhotoEditorSaveSettings extends it with photo-specific values and its own Parcel creator. The
 * companion supplies the property references for these values, a fixed US locale, and
 * convertFileName, which expands date patterns in a file name.
 */
package ly.img.android.pesdk.backend.model.state

import android.net.Uri
import android.os.Parcel

import java.util.Locale

import kotlin.reflect.KProperty

import ly.img.android.pesdk.backend.model.constant.ExportFormat
import ly.img.android.pesdk.backend.model.constant.OutputMode
import ly.img.android.pesdk.backend.model.constant.OutputType
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

abstract class SaveSettings @JvmOverloads constructor(
  parcel: Parcel? = null
) : ImglySettings(parcel) {


  /**
   * Folder, name and Uri all start as null, so none is set until a caller assigns it.
   */
  @JvmField
  val outputFolder = ImglySettings.Value<String?>(
    null, String::class.java, RevertStrategy.NONE, true,
    arrayOf<String>(), null, null, null, null, null
  )

  @JvmField
  val outputName = ImglySettings.Value<String?>(
    null, String::class.java, RevertStrategy.NONE, true,
    arrayOf<String>(), null, null, null, null, null
  )

  @JvmField
  val outputUri = ImglySettings.Value<Uri?>(
    null, Uri::class.java, RevertStrategy.NONE, true,
    arrayOf("AbstractSaveSettings.OUTPUT_URI"), null, null, null, null, null
  )

  @JvmField
  val outputMode = ImglySettings.Value(
    OutputMode.EXPORT_ALWAYS, OutputMode::class.java, RevertStrategy.NONE, true,
    arrayOf<String>(), null, null, null, null, null
  )

  @JvmField
  val exportFormat = ImglySettings.Value(
    ExportFormat.AUTO, ExportFormat::class.java, RevertStrategy.NONE, true,
    arrayOf<String>(), null, null, null, null, null
  )

  override fun t() = false

  /**
   * Declared after t() but still index 5 in delegatedProperties; defaults to OutputType.TEMP.
   */
  @JvmField
  val outputTypeValue = ImglySettings.Value(
    OutputType.TEMP, OutputType::class.java, RevertStrategy.NONE, true,
    arrayOf<String>(), null, null, null, null, null
  )

  companion object {
    // Entries follow field order 0..5: outputFolder, outputName, outputUri, outputMode,
    // exportFormat, outputTypeValue.
    @JvmField
    val delegatedProperties: Array<KProperty<*>> = arrayOf(
      kotlin.jvm.internal.PropertyReference1Impl(
        SaveSettings::class.java, "outputFolder", "getOutputFolder()Ljava/lang/String;", 0
      ),
      kotlin.jvm.internal.PropertyReference1Impl(
        SaveSettings::class.java, "outputName", "getOutputName()Ljava/lang/String;", 0
      ),
      kotlin.jvm.internal.PropertyReference1Impl(
        SaveSettings::class.java, "outputUri", "getOutputUri()Landroid/net/Uri;", 0
      ),
      kotlin.jvm.internal.PropertyReference1Impl(
        SaveSettings::class.java, "outputMode",
        "getOutputMode()Lly/img/android/pesdk/backend/model/constant/OutputMode;", 0
      ),
      kotlin.jvm.internal.PropertyReference1Impl(
        SaveSettings::class.java, "exportFormat",
        "getExportFormat()Lly/img/android/pesdk/backend/model/constant/ExportFormat;", 0
      ),
      kotlin.jvm.internal.PropertyReference1Impl(
        SaveSettings::class.java, "outputTypeValue",
        "getOutputTypeValue()Lly/img/android/pesdk/backend/model/constant/OutputType;", 0
      )
    )

    // Passed to SimpleDateFormat when file names are expanded, so month and day names come out in
    // US English whatever the device locale.
    @JvmField
    val US_LOCALE: Locale = Locale.US

    // Replaces each <pattern> with the current date in that pattern; for example, the name
    // img_<yyyy> becomes img_ followed by the four-digit year.
    @JvmField
    val convertFileName: (String) -> String =
      `SaveSettings$Companion$convertFileName$1`.INSTANCE
  }
}
