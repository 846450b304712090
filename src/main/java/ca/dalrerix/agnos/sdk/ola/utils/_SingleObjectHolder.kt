/*
 * A mutable single-value box whose reads and writes stay within subclasses.
 */
package ca.dalrerix.agnos.sdk.ola.utils

/**
 * Holds one value; subclasses choose how it is read and set.
 */
open class _SingleObjectHolder<T>(private var value: T?) {
    protected open fun get(): T? = value

    /**
     * Accepts only non-null values, though the initial value may be null.
     */
    protected fun _set(value: T) {
        this.value = value
    }
}
