/*
 * Shows events in a RecyclerView, with ListAdapter diffing list updates through EventDiffCallback.
 * Each holder is inflated through from, binds its event with data binding, and forwards clicks on
 * cvParent to the adapter's listener.
 */
package com.norlelio.mall.pyramid4.event

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlelio.mall.pyramid4.databinding.ItemEventBinding
import com.norlelio.mall.pyramid4.models.Event

class EventRecyclerAdapter : ListAdapter<Event, EventRecyclerAdapter.EventViewHolder>(EventDiffCallback()) {
    var setOnItemClickListener: ((event: Event) -> Unit)? = null

    class EventViewHolder private constructor(val binding: ItemEventBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Event, adapter: EventRecyclerAdapter) {
            binding.event = item
            // Forces the binding to apply now, so a recycled row never briefly shows the previous
            // event.
            binding.executePendingBindings()
            // The listener is read at click time, so setting it after rows are bound still takes
            // effect.
            binding.cvParent.setOnClickListener { adapter.setOnItemClickListener?.invoke(item) }
        }

        companion object {
            fun from(parent: ViewGroup): EventViewHolder {
                return EventViewHolder(ItemEventBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        return EventViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        holder.bind(getItem(position), this)
    }

    /**
     * Calling this with no argument clears the listener, because the default is null.
     */
    fun setOnItemClickListener(listener: ((event: Event) -> Unit)? = null) {
        setOnItemClickListener = listener
    }
}
