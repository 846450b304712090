/*
 * A reflection helper for reading fields that are not otherwise accessible.
 */
package com.alrolio.nativecomponents.scaleview.utils

object ReflectionUtils {
    /** Reads a field by name, declared on the object's class or one of its superclasses. */
    fun getDeclaredField(obj: Any, name: String): Any? {
        // Walks from the runtime class upwards, so a field declared on a subclass shadows a
        // same-named field higher up. If no class declares it, NoSuchFieldException is thrown.
        var clazz: Class<*>? = obj.javaClass
        while (clazz != null) {
            try {
                val field = clazz.getDeclaredField(name)
                field.isAccessible = true
                return field.get(obj)
            } catch (e: NoSuchFieldException) {
                clazz = clazz.superclass
            }
        }
        throw NoSuchFieldException(name)
    }
}
