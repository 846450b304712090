package ly.img.android.pesdk.ui.panels.item

/**
 * A colour of a colour list.
 */
class g(name: String, @JvmField val color: Int) : a(name, null) {
    override fun equals(other: Any?): Boolean = other is g && other.a == a && other.color == color

    override fun hashCode(): Int = 31 * a.hashCode() + color

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(color)
    }
}
