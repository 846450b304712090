/*
 * Declares preference descriptors only. A Property yields a PropertyConfig holding a key and a
 * default, and the two wrapper classes merely keep a Property. Nothing here stores or reads a
 * value.
 */
package ly.img.android.pesdk.utils

/**
 * Preferences of the editor: each has a key and a default.
 */
object PrefManger {
    /** A preference: its key and default value. */
    class PropertyConfig(@JvmField val name: String, @JvmField val defaultValue: Any)

    /** Something that names a preference. */
    interface Property {
        fun getConfig(): PropertyConfig
    }
}

/** A boolean preference. */
class BooleanPreference(@JvmField val preference: PrefManger.Property)

/** A preference of type T. */
class Preference<T>(@JvmField val preference: PrefManger.Property)
