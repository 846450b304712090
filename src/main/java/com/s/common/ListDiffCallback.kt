/*
 * DiffUtil callback that uses equals both for identity and for contents. An item that is no longer
 * equal therefore counts as removed and inserted, never as the same item changed.
 */
package com.s.common

import androidx.recyclerview.widget.DiffUtil

/** Compares two lists item by item, by equality. */
class ListDiffCallback<T>(private val oldList: List<T>, private val newList: List<T>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
