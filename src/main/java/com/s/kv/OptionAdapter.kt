/*
 * Shows a list of Option entries as buttons in a RecyclerView and reports which one was tapped.
 * submit diffs the old list against the new one, swaps the new one in, then dispatches the changes
 * so only affected rows update. Each holder's click reads its current adapter position and passes
 * through onItemClick to itemClickListener. Binding sets the button text from the option's label
 * and a content description built from the row position.
 */
package com.s.kv

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.s.common.ListDiffCallback
import com.s.optionbinding.OptionItemBinding

class OptionAdapter : RecyclerView.Adapter<OptionAdapter.OptionViewHolder>() {
    /**
     * Defaults to a no-op, so taps made before a listener is set are dropped.
     */
    var itemClickListener: (Option) -> Unit = {}
    private var items = listOf<Option>()

    fun submit(list: List<Option>) {
        val diff = DiffUtil.calculateDiff(ListDiffCallback(items, list))
        // items must be replaced before dispatchUpdatesTo, because the dispatched notifications
        // make the RecyclerView call getItemCount and bind rows from the new list.
        items = list
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = OptionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OptionViewHolder(binding).apply {
            binding.optionButton.setOnClickListener {
                // Reads the position at click time, not at creation, because holders are reused
                // for different rows. A row being removed or updated has no position: the click is
                // ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClick(position)
            }
        }
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    fun onItemClick(position: Int) {
        itemClickListener.invoke(items[position])
    }

    class OptionViewHolder(val binding: OptionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Option, i: Int) {
            binding.optionButton.text = item.label.resolve(itemView.context)
            // Built from the position at bind time, so the third row gets item_button2.
            binding.optionButton.contentDescription = "item_button$i"
        }
    }
}
