package ly.img.android.pesdk.backend.filter

/**
 * A filter of the filter list, by id.
 */
open class FilterAsset(@JvmField val id: String)
