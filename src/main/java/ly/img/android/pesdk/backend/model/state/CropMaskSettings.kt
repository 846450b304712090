/*
 * Holds one Int radius for the crop mask as a delegated value that starts at 0, with RADIUS in its
 * string array. CREATOR rebuilds an instance from a Parcel, and a null Parcel, the default, gives
 * a fresh one.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

class CropMaskSettings @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {

    var radius by ImglySettings.Value(0, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(RADIUS), null, null, null, null, null)

    companion object {
        // The name follows the class-dot-property pattern used by the other settings classes.
        const val RADIUS = "CropMaskSettings.RADIUS"

        @JvmField
        val CREATOR: Parcelable.Creator<CropMaskSettings> = object : Parcelable.Creator<CropMaskSettings> {
            override fun newArray(size: Int): Array<CropMaskSettings?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): CropMaskSettings {
                return CropMaskSettings(source)
            }
        }
    }
}
