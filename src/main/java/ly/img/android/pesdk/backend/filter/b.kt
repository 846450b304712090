package ly.img.android.pesdk.backend.filter

/**
 * A filter of the filter list, by id.
 */
open class b(@JvmField val id: String)
