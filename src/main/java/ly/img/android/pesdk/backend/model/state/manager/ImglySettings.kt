/*
 * Keeps settings values in Value delegates found by reflection, writes them to a Parcel as a count
 * followed by each value, and reads them back. Values restored from a Parcel wait in pendingValues
 * until a get, set, readValues or writeToParcel call applies them by position. A restore by
 * position raises no events; a set raises them only for an unequal value.
 */
package ly.img.android.pesdk.backend.model.state.manager

import android.os.Parcel
import kotlin.reflect.KProperty
import ly.img.android.Feature
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.model.constant.RevertStrategy

/**
 * Settings whose values are held by [Value] delegates. A Parcel carries the values of all delegates in
 * declaration order; since the delegates are built after this constructor, a restored instance
 * applies them on first access.
 */
open class ImglySettings @JvmOverloads constructor(parcel: Parcel? = null) : Settings<ImglySettings>() {

    /**
     * Read in the base constructor, before any subclass field exists; the count prefix is the one
     * that writeToParcel writes.
     */
    private var pendingValues: List<Any?>? = parcel?.let { source ->
        List(source.readInt()) { source.readValue(ImglySettings::class.java.classLoader) }
    }

    private fun delegates(): List<Value<*>> {
        // Root class first, so a base class's Values come before a subclass's, and Parcel
        // positions follow the class chain from the top down.
        val classes = generateSequence<Class<*>>(javaClass) { it.superclass }.toList().asReversed()
        return classes.flatMap { type ->
            type.declaredFields.filter { Value::class.java.isAssignableFrom(it.type) }
                .map { field -> field.isAccessible = true; field.get(this) as Value<*> }
        }
    }

    private fun applyPendingValues() {
        // Instances built without a Parcel return here at once.
        val values = pendingValues ?: return
        // Cleared before applying, so a list is applied at most once, even if applying throws.
        pendingValues = null
        // Assigns directly, not through set, so no events fire. Surplus stored values are dropped
        // and missing ones leave defaults; for example, three delegates and two values set only
        // the first two.
        delegates().forEachIndexed { index, delegate -> if (index < values.size) delegate.value = values[index] }
    }

    /**
     * Takes the values that writeToParcel wrote, as an undo does; each value that changes raises its events.
     */
    open fun readValues(parcel: Parcel) {
        applyPendingValues()
        val values = List(parcel.readInt()) { parcel.readValue(ImglySettings::class.java.classLoader) }
        // zip stops at the shorter list, and position alone pairs a value with a delegate, so the
        // Parcel must come from the same class.
        delegates().zip(values).forEach { (delegate, value) -> delegate.set(this, value) }
    }

    /**
     * Whether the licence grants feature. Only a licence supplied by the host grants one.
     */
    fun k(feature: Feature): Boolean = IMGLYProduct.hasFeature(feature)

    open fun t(): Boolean = true

    open fun x(): Boolean = true

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        applyPendingValues()
        val values = delegates()
        dest.writeInt(values.size)
        // writeValue stores each value's type alongside it, which lets readValue rebuild it with
        // the given class loader.
        values.forEach { dest.writeValue(it.value) }
    }

    /**
     * One setting value. Setting a different value raises each of events; the trailing
     * parameters are not used.
     */
    class Value<T>(
        default: T,
        val type: Class<*>,
        val revertStrategy: RevertStrategy,
        val revertible: Boolean,
        val events: Array<String>,
        a: Any?, b: Any?, c: Any?, d: Any?, e: Any?
    ) {
        /**
         * Untyped so that restores can store whatever a Parcel yields; getValue casts it back to T
         * unchecked.
         */
        internal var value: Any? = default

        @Suppress("UNCHECKED_CAST")
        operator fun getValue(owner: ImglySettings, property: KProperty<*>): T {
            owner.applyPendingValues()
            return value as T
        }

        operator fun setValue(owner: ImglySettings, property: KProperty<*>, newValue: T) {
            owner.applyPendingValues()
            set(owner, newValue)
        }

        internal fun set(owner: ImglySettings, newValue: Any?) {
            // Compared with equals, so an equal but distinct object, such as an equal Uri or boxed
            // Long, changes nothing and raises no event.
            if (value != newValue) {
                value = newValue
                events.forEach { owner.dispatchEvent(it, false) }
            }
        }
    }
}
