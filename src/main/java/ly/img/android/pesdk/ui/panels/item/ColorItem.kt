/*
 * Two colour items are equal when both name and colour match; the parcel carries the name from the
 * base class followed by the colour int.
 */
package ly.img.android.pesdk.ui.panels.item

/**
 * A colour of a colour list.
 */
class ColorItem(name: String, @JvmField val color: Int) : AbstractItem(name, null) {
    override fun equals(other: Any?): Boolean = other is ColorItem && other.name == name && other.color == color

    override fun hashCode(): Int = 31 * name.hashCode() + color

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(color)
    }
}
