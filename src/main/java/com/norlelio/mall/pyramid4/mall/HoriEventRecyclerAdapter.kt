/*
 * Shows Event items through a RecyclerView ListAdapter that diffs each submitted list by id and by
 * equality, so only changed rows are rebound. Each row's card sends clicks to a single listener
 * held on the adapter.
 */
package com.norlelio.mall.pyramid4.mall

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.norlelio.mall.pyramid4.databinding.ItemHoriEventBinding
import com.norlelio.mall.pyramid4.models.Event

class HoriEventRecyclerAdapter
: ListAdapter<Event, HoriEventRecyclerAdapter.HoriEventViewHolder>(HoriEventDiffCallback()) {

    // Every holder reads this at click time, so a listener set or cleared after binding still
    // takes effect. When it is null, clicks do nothing.
    var setOnItemClickListener: ((Event) -> Unit)? = null

    // The constructor is private, so rows are created only through from(), which inflates the
    // layout.
    class HoriEventViewHolder private constructor(val binding: ItemHoriEventBinding)
        : RecyclerView.ViewHolder(binding.root) {


        fun bind(item: Event, adapter: HoriEventRecyclerAdapter) {
            binding.event = item
            // Applies the event to the views now rather than on the next frame, so a recycled row
            // never briefly shows its previous event.
            binding.executePendingBindings()
            binding.cvParent.setOnClickListener {
                adapter.setOnItemClickListener?.invoke(item)
            }
        }

        companion object {
            fun from(parent: ViewGroup): HoriEventViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView adds the row view itself.
                val binding = ItemHoriEventBinding
                        .inflate(layoutInflater, parent, false)
                return HoriEventViewHolder(binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
    : HoriEventViewHolder = HoriEventViewHolder.from(parent)

    override fun onBindViewHolder(holder: HoriEventViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, this)
    }

    // Has the same effect as assigning the property, and calling it with no argument clears the
    // listener.
    fun setOnItemClickListener(listener: ((Event) -> Unit)? = null) {
        setOnItemClickListener = listener
    }
}

class HoriEventDiffCallback : DiffUtil.ItemCallback<Event>() {
    override fun areItemsTheSame(oldItem: Event, newItem: Event): Boolean {
        // A matching id means the same row even if its fields changed. areContentsTheSame then
        // decides whether that row is rebound.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Event, newItem: Event): Boolean {
        // Relies on Event's equals.
        return oldItem == newItem
    }
}
