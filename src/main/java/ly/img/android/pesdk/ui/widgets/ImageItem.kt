package ly.img.android.pesdk.ui.widgets

import android.os.Parcel
import android.os.Parcelable
import com.base.app.R
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.ui.panels.item.a

class ImageItem(name: String, source: ImageSource?) : a(name, source) {

  override fun d(): Int {
    return R.layout.imgly_widget_actionbar_tab
  }

  override fun e(): Boolean = true

  /**
   * Equality and hashCode depend only on a, which matches what is parceled.
   */
  override fun equals(other: Any?): Boolean {
    val item: a? = other as? ImageItem
    return a == item?.a
  }

  override fun hashCode(): Int {
    return a?.hashCode() ?: 0
  }


  /**
   * Only a is written. The source is not, so a restored item always has a null source.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(a)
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
