/*
 * A list of Settings that parcels as one array of Parcelables and rebuilds in the same order, so a
 * StateHandler can adopt its models.
 */
package ly.img.android.pesdk.backend.model.state.manager

import android.os.Parcel
import android.os.Parcelable

/**
 * The settings a host hands to the editor; a StateHandler adopts them instead of making new ones.
 */
open class SettingsList() : ArrayList<Settings<*>>(), Parcelable {

    constructor(source: Parcel) : this() {
        // Each element is cast to Settings; a null array leaves the list empty.
        source.readParcelableArray(SettingsList::class.java.classLoader)?.forEach { add(it as Settings<*>) }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each element writes itself, so each Settings' own writeToParcel decides its content.
        dest.writeParcelableArray(toTypedArray(), flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettingsList> = object : Parcelable.Creator<SettingsList> {
            override fun createFromParcel(source: Parcel): SettingsList = SettingsList(source)
            override fun newArray(size: Int): Array<SettingsList?> = arrayOfNulls(size)
        }
    }
}
