package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.decoder.ImageSource

/**
 * An item of a list: its name a, its image, and the layout it is shown with.
 */
abstract class a(@JvmField val a: String, @JvmField val source: ImageSource?) : Parcelable {

    /** The layout of the item's view. */
    open fun d(): Int = 0

    /** Whether the item can be selected. */
    open fun e(): Boolean = false

    override fun equals(other: Any?): Boolean = other is a && other.javaClass == javaClass && other.a == a

    override fun hashCode(): Int = a.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(a)
    }
}
