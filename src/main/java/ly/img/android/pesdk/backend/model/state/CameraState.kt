/*
 * Keeps the camera's HDR, flash and facing choices as preferences, and works out where a captured
 * photo should be written. Each preference is built from one PROPERTIES entry, which supplies its
 * key and default. prepareOutputUri reads the output type from CameraSettings, sets outputUri from
 * it, and then reports through onSuccess or onError. The class is Parcelable, and CREATOR rebuilds
 * it through the Parcel constructor.
 */
package ly.img.android.pesdk.backend.model.state

import android.app.Activity
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import ly.img.android.acs.constants.CameraFacing
import ly.img.android.acs.constants.FlashMode
import ly.img.android.pesdk.backend.model.constant.ExportFormat
import ly.img.android.pesdk.backend.model.constant.OutputType
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.activity.ImgLyActivity
import ly.img.android.pesdk.utils.PrefManger
import java.io.File
import java.io.IOException

class CameraState @JvmOverloads constructor(source: Parcel? = null) : ImglySettings(source) {

    /**
     * Preference keys with their default values for persistence
     */
    enum class PROPERTIES(value: Any) : PrefManger.Property {
        /**
         * Each entry's argument becomes the default in its config, keyed by the entry's own name:
         * HDR off, flash on AUTO and the back camera.
         */
        HDR_ON(false),
        FLASH_MODE(FlashMode.AUTO),
        CAMERA_FACING(CameraFacing.BACK)
        ;

        @JvmField
        val config: PrefManger.PropertyConfig = PrefManger.PropertyConfig(name, value)

        override fun getConfig(): PrefManger.PropertyConfig = config
    }

    /**
     * Each preference wraps exactly one PROPERTIES entry, so adding a camera option means adding
     * both an entry and a field here.
     */
    val hdrOn: ly.img.android.pesdk.utils.BooleanPreference = ly.img.android.pesdk.utils.BooleanPreference(PROPERTIES.HDR_ON)
    val flashMode: ly.img.android.pesdk.utils.Preference<FlashMode> = ly.img.android.pesdk.utils.Preference(PROPERTIES.FLASH_MODE)
    val cameraFacing: ly.img.android.pesdk.utils.Preference<CameraFacing> = ly.img.android.pesdk.utils.Preference(PROPERTIES.CAMERA_FACING)

    /**
     * Stays null until prepareOutputUri assigns it, and in the gallery case it takes whatever the
     * insert callback passes, even null.
     */
    var outputUri: Uri? = null

    /**
     * Resolves [outputUri] for the output type configured in [CameraSettings] and reports the result
     * through the callbacks.
     */
    fun prepareOutputUri(activity: Activity, onError: () -> Unit, onSuccess: () -> Unit) {
        val settings = getStateModel(CameraSettings::class.java)
        val settingsProperties = CameraSettings.delegatedProperties
        // The indices into CameraSettings.delegatedProperties here and below must follow that array's order;
        // reordering it makes these lookups read a different property.
        when (settings.outputType.getValue(settings, settingsProperties[6])) {
            OutputType.TEMP -> {
                try {
                    // The file goes to the default temporary directory with an "imgly_" prefix and
                    // ".jpg" suffix; on IOException, outputUri keeps its earlier value before
                    // onError runs.
                    outputUri = Uri.fromFile(File.createTempFile("imgly_", ".jpg"))
                    onSuccess()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                    onError()
                }
            }
            OutputType.USER_URI -> {
                // The configured URI is copied as is, and onSuccess runs even when it is null.
                outputUri = settings.outputUri.getValue(settings, settingsProperties[5])
                onSuccess()
            }
            OutputType.GALLERY_URI -> {
                // Gallery output is always JPEG here, whatever else is configured.
                val format = ExportFormat.IMAGE_JPEG
                val outputDirectory = settings.outputFolder.getValue(settings, settingsProperties[3])
                val fileNameFunction = SaveSettings.convertFileName
                // With no configured name, the current time in milliseconds, as decimal text, goes
                // to SaveSettings.convertFileName instead.
                val outputFilename = settings.outputName.getValue(settings, settingsProperties[4])
                // A null folder is passed as an empty string, and activity must be an
                // ImgLyActivity or the cast throws; the callback stores the URI before choosing
                // onError for null or onSuccess otherwise.
                ly.img.android.pesdk.utils.GalleryFiles.insertImage(
                    outputDirectory ?: "",
                    fileNameFunction(outputFilename ?: System.currentTimeMillis().toString()),
                    { uri: Uri? ->
                        outputUri = uri
                        if (uri == null) {
                            onError()
                        } else {
                            onSuccess()
                        }
                    },
                    format,
                    activity as ImgLyActivity
                )
            }
            else -> {
            }
        }
    }

    /**
     * Returning 0 declares that the parcelled form holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun t(): Boolean {
        return false
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CameraState> = object : Parcelable.Creator<CameraState> {
            override fun newArray(size: Int): Array<CameraState?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): CameraState {
                return CameraState(source)
            }
        }
    }
}
