/*
 * Holds the Uri of the source to edit in one Value delegate, so ImglySettings parcels and restores
 * it, and a change raises LoadSettings.SOURCE. CREATOR rebuilds an instance from a Parcel.
 */
package ly.img.android.pesdk.backend.model.state

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

/**
 * The source the editor loads.
 */
class LoadSettings @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {

    /**
     * Null by default; the field's type is a Value, so ImglySettings finds it by reflection and
     * parcels it as this class's only value.
     */
    @JvmField
    val source = ImglySettings.Value<Uri?>(null, Uri::class.java, RevertStrategy.NONE, true, arrayOf("LoadSettings.SOURCE"), null, null, null, null, null)

    /** The source's Uri. */
    fun getSource(): Uri? = source.getValue(this, delegatedProperties[0])

    /**
     * Setting an equal Uri raises nothing, since Value.set compares with equals; a different one
     * raises LoadSettings.SOURCE, a key in the HistoryState and LoadState tables of StateCalls.
     */
    fun setSource(uri: Uri?) {
        source.setValue(this, delegatedProperties[0], uri)
    }

    companion object {
        /**
         * Entry 0 is handed to the Value on each get and set; Value never reads the property, so
         * the entry only names it.
         */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(
            PropertyReference1Impl(LoadSettings::class.java, "source", "getSource()Landroid/net/Uri;", 0)
        )

        /**
         * Goes through the Parcel constructor, whose values ImglySettings holds until the Value is
         * first used.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LoadSettings> = object : Parcelable.Creator<LoadSettings> {
            override fun createFromParcel(source: Parcel): LoadSettings = LoadSettings(source)
            override fun newArray(size: Int): Array<LoadSettings?> = arrayOfNulls(size)
        }
    }
}
