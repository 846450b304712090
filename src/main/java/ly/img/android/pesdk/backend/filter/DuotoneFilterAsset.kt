package ly.img.android.pesdk.backend.filter

/**
 * A duotone filter: shadows take colour c, highlights colour d.
 */
class DuotoneFilterAsset(id: String, @JvmField val c: Int, @JvmField val d: Int) : FilterAsset(id)
