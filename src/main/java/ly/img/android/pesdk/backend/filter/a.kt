package ly.img.android.pesdk.backend.filter

/**
 * A duotone filter: shadows take colour c, highlights colour d.
 */
class a(id: String, @JvmField val c: Int, @JvmField val d: Int) : b(id)
