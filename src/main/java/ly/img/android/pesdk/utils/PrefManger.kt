package ly.img.android.pesdk.utils

/**
 * Preferences of the editor: each has a key and a default.
 */
object PrefManger {
    /** A preference: its key and default value. */
    class b(@JvmField val name: String, @JvmField val defaultValue: Any)

    /** Something that names a preference. */
    interface c {
        fun getConfig(): b
    }
}

/** A boolean preference. */
class s(@JvmField val preference: PrefManger.c)

/** A preference of type T. */
class t<T>(@JvmField val preference: PrefManger.c)
