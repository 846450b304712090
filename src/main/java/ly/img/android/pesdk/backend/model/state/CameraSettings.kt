/*
 * Holds where camera pictures are written: folder, name, uri and output type, each an
 * ImglySettings.Value with RevertStrategy.NONE. @JvmOverloads gives Java a no-argument constructor
 * that passes a null parcel. The companion holds the property table that readers index by
 * position, and the Parcelable creator.
 */
package ly.img.android.pesdk.backend.model.state

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty
import ly.img.android.pesdk.backend.model.constant.OutputType
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

/**
 * Where the camera writes its pictures.
 */
class CameraSettings @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {

    /**
     * Starts null, so no folder is set until a value is assigned.
     */
    @JvmField
    val outputFolder = ImglySettings.Value<String?>(null, String::class.java, RevertStrategy.NONE, true, arrayOf(), null, null, null, null, null)

    @JvmField
    val outputName = ImglySettings.Value<String?>(null, String::class.java, RevertStrategy.NONE, true, arrayOf(), null, null, null, null, null)

    /**
     * Starts null like the folder and name, with the type fixed to Uri.
     */
    @JvmField
    val outputUri = ImglySettings.Value<Uri?>(null, Uri::class.java, RevertStrategy.NONE, true, arrayOf(), null, null, null, null, null)

    /**
     * Defaults to OutputType.TEMP, so an unset camera writes to the temporary target.
     */
    @JvmField
    val outputType = ImglySettings.Value(OutputType.TEMP, OutputType::class.java, RevertStrategy.NONE, true, arrayOf(), null, null, null, null, null)

    /**
     * Each property reference names a getter by its JVM signature. The array order is what readers
     * index, so inserting or reordering entries shifts indices 3 to 6.
     */
    companion object {
        /**
         * CameraState reads index 3 to 6: output folder, output name, output uri and output type.
         * Indices 0 to 2 belong to camera settings that nothing here reads.
         */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(
            PropertyReference1Impl(CameraSettings::class.java, "setting0", "getSetting0()Ljava/lang/Object;", 0),
            PropertyReference1Impl(CameraSettings::class.java, "setting1", "getSetting1()Ljava/lang/Object;", 0),
            PropertyReference1Impl(CameraSettings::class.java, "setting2", "getSetting2()Ljava/lang/Object;", 0),
            PropertyReference1Impl(CameraSettings::class.java, "outputFolder", "getOutputFolder()Ljava/lang/String;", 0),
            PropertyReference1Impl(CameraSettings::class.java, "outputName", "getOutputName()Ljava/lang/String;", 0),
            PropertyReference1Impl(CameraSettings::class.java, "outputUri", "getOutputUri()Landroid/net/Uri;", 0),
            PropertyReference1Impl(CameraSettings::class.java, "outputType", "getOutputType()Lly/img/android/pesdk/backend/model/constant/OutputType;", 0)
        )

        // createFromParcel hands the parcel to the constructor, so reading is left to
        // ImglySettings. newArray returns an array of nulls of the requested size.
        @JvmField
        val CREATOR: Parcelable.Creator<CameraSettings> = object : Parcelable.Creator<CameraSettings> {
            override fun createFromParcel(source: Parcel): CameraSettings = CameraSettings(source)
            override fun newArray(size: Int): Array<CameraSettings?> = arrayOfNulls(size)
        }
    }
}
