/*
 * Wraps Kotlin's lazy, whose default mode synchronizes the first computation across threads.
 */
package com.s.util

object LogCallbacks {
    /** A value computed once, on first use. */
    fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(initializer)
}
