/*
 * Base of the list items that can be written to a Parcel. Two items are equal only when they have
 * the same runtime class and the same name. hashCode uses only the name, which stays consistent
 * with that equality.
 */
package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.decoder.ImageSource

/**
 * An item of a list: its name, its image, and the layout it is shown with.
 */
abstract class AbstractItem(@JvmField val name: String, @JvmField val source: ImageSource?) : Parcelable {

    /** The layout of the item's view. */
    open fun getLayout(): Int = 0

    /** Whether the item can be selected. */
    open fun isSelectable(): Boolean = false

    override fun equals(other: Any?): Boolean = other is AbstractItem && other.javaClass == javaClass && other.name == name

    override fun hashCode(): Int = name.hashCode()

    override fun describeContents(): Int = 0

    /**
     * Only the name goes into the parcel; subclasses append their own fields after calling super.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
