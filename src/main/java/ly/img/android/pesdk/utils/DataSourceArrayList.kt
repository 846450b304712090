package ly.img.android.pesdk.utils

/**
 * The items that a list view shows.
 */
open class DataSourceArrayList<T> : ArrayList<T>()
