/*
 * Binds SupplementaryMember rows through data binding inside a ListAdapter, which diffs each
 * submitted list off the main thread using LeoCubsDiffCallback. Rows are matched by cardNo and
 * redrawn only when the whole items compare unequal. Each bound row sends a tap on its name view
 * to whatever listener the adapter holds at the moment of the tap.
 */
package com.norlelio.mall.pyramid4.mall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlelio.mall.pyramid4.databinding.ItemLeoCubBinding
import com.norlelio.mall.pyramid4.models.SupplementaryMember

class LeoCubsRecyclerAdapter :
    ListAdapter<SupplementaryMember, LeoCubsRecyclerAdapter.LeoCubsViewHolder>(LeoCubsDiffCallback()) {

    /**
     * The holder reads this when the tap happens, so a listener set after binding still applies.
     */
    var setOnItemClickListener: ((SupplementaryMember) -> Unit)? = null

    fun setOnItemClickListener(listener: ((SupplementaryMember) -> Unit)? = null) {
        this.setOnItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeoCubsViewHolder {
        return LeoCubsViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: LeoCubsViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, this@LeoCubsRecyclerAdapter)
    }

    class LeoCubsViewHolder private constructor(private val binding: ItemLeoCubBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SupplementaryMember, adapter: LeoCubsRecyclerAdapter) {
            binding.supplementaryMember = item
            binding.executePendingBindings()

            // Only the name view reacts to taps, and rebinding replaces this listener, so it
            // always reports the item bound last to this holder.
            binding.tvName.setOnClickListener {
                adapter.setOnItemClickListener?.invoke(item)
            }
        }

        companion object {
            fun from(parent: ViewGroup): LeoCubsViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemLeoCubBinding.inflate(layoutInflater, parent, false)

                return LeoCubsViewHolder(binding)
            }
        }
    }
}

class LeoCubsDiffCallback : DiffUtil.ItemCallback<SupplementaryMember>() {
    override fun areItemsTheSame(oldItem: SupplementaryMember, newItem: SupplementaryMember): Boolean {
        // Two items whose cardNo is null count as the same item.
        return oldItem.cardNo == newItem.cardNo
    }

    override fun areContentsTheSame(oldItem: SupplementaryMember, newItem: SupplementaryMember): Boolean {
        return oldItem == newItem
    }
}
