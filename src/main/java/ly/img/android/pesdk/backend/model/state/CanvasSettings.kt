/*
 * Holds two canvas flags as delegated Boolean values: moving sprites without a selection, which
 * starts false, and selecting sprites automatically, which starts true. CREATOR rebuilds an
 * instance from a Parcel, and the constructor's null default builds a fresh one.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

class CanvasSettings @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {

    var moveSpritesWithoutSelection by ImglySettings.Value(false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null)

    var autoSelectSprites by ImglySettings.Value(true, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null)

    companion object {
        // @JvmField makes CREATOR the static field Android needs to find for Parcelable classes.
        @JvmField
        val CREATOR: Parcelable.Creator<CanvasSettings> = object : Parcelable.Creator<CanvasSettings> {
            override fun newArray(size: Int): Array<CanvasSettings?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): CanvasSettings {
                return CanvasSettings(source)
            }
        }
    }
}
