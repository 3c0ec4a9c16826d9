/*
 * Shows a list of activities in a RecyclerView, and ActivityDiffCallback lets ListAdapter work out
 * which rows changed when a new list is submitted. Each row is a data-bound ItemActivityBinding,
 * and its card click calls back through the adapter to the single listener the host sets.
 */
package com.norlelio.mall.pyramid4.activity

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.norlelio.mall.pyramid4.databinding.ItemActivityBinding
import com.norlelio.mall.pyramid4.models.Activity

class ActivityRecyclerAdapter :
    ListAdapter<Activity, ActivityRecyclerAdapter.ActivityViewHolder>(ActivityDiffCallback()) {

    var setOnItemClickListener: ((Activity) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityViewHolder =
        ActivityViewHolder.from(parent)

    override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
        getItem(position).let { item -> holder.bind(item, this) }
    }

    fun setOnItemClickListener(listener: ((Activity) -> Unit)? = null) {
        setOnItemClickListener = listener
    }

    class ActivityViewHolder private constructor(val binding: ItemActivityBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Activity, adapter: ActivityRecyclerAdapter) {
            binding.activity = item
            // Applies the binding now rather than on the next frame, so a recycled row does not
            // briefly show the previous item.
            binding.executePendingBindings()
            binding.cvParent.setOnClickListener {
                // The listener is read at click time, so one set or cleared after binding still
                // takes effect; with none set, the click does nothing.
                adapter.setOnItemClickListener?.invoke(item)
            }
        }

        companion object {
            fun from(parent: ViewGroup): ActivityViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because the RecyclerView adds the row itself.
                val binding = ItemActivityBinding.inflate(layoutInflater, parent, false)
                return ActivityViewHolder(binding)
            }
        }
    }
}
