package ly.img.android.pesdk.utils

import ly.img.android.SdkContext

/**
 * Operation stacks that the resources name.
 */
object OperationStacks {
    /**
     * The classes named by the string array resId, each checked to be a type.
     */
    @JvmStatic
    fun <T> fromResource(resId: Int, type: Class<T>): List<Class<out T>> =
        SdkContext.getAppResources().getStringArray(resId).map { Class.forName(it).asSubclass(type) }
}
