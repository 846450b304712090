package ly.img.android.pesdk.ui.widgets

import android.os.Parcel
import android.os.Parcelable
import com.base.app.R
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.ui.panels.item.AbstractItem

class ImageItem(name: String, source: ImageSource?) : AbstractItem(name, source) {

  override fun getLayout(): Int {
    return R.layout.imgly_widget_actionbar_tab
  }

  override fun isSelectable(): Boolean = true

  /**
   * Equality and hashCode depend only on name, which matches what is parceled.
   */
  override fun equals(other: Any?): Boolean {
    return name == (other as? ImageItem)?.name
  }

  override fun hashCode(): Int {
    return name.hashCode()
  }


  /**
   * Only name is written. The source is not, so a restored item always has a null source.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
  }

  companion object {
    @JvmField
    val CREATOR = ItemCreator()
  }

  class ItemCreator : Parcelable.Creator<ImageItem> {
    override fun createFromParcel(parcel: Parcel) = ImageItem(parcel.readString() ?: "", null)
    override fun newArray(size: Int): Array<ImageItem?> = arrayOfNulls(size)
  }
}
