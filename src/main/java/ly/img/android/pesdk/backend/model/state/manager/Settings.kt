package ly.img.android.pesdk.backend.model.state.manager

import android.os.Parcelable

/**
 * A state model that belongs to the editor's settings and travels in a Parcel.
 */
abstract class Settings<T : Settings<T>> : StateObservable(), Parcelable
