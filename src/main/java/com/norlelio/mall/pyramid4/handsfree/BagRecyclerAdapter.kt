/*
 * Shows consignment id strings in a RecyclerView, one row each with a remove button. ListAdapter
 * diffs each submitted list through StringDiffCallback. Every bound row's button passes its own
 * string to the listener held in setOnItemRemoveListener, which is assigned through
 * setOnRemoveListener.
 */
package com.norlelio.mall.pyramid4.handsfree

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlelio.mall.pyramid4.databinding.ItemOrderBagBinding

class BagRecyclerAdapter :
    ListAdapter<String, BagRecyclerAdapter.StringViewHolder>(StringDiffCallback()) {
    /**
     * When this is null, remove taps do nothing. It is read at click time, so a listener set after
     * rows are bound still receives their taps.
     */
    var setOnItemRemoveListener: ((String) -> Unit)? = null

    var isEnabled = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringViewHolder {
        return StringViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: StringViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, this)
    }

    fun setOnRemoveListener(listener: ((String) -> Unit)? = null) {
        setOnItemRemoveListener = listener
    }

    class StringViewHolder private constructor(private val binding: ItemOrderBagBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String, adapter: BagRecyclerAdapter) {
            // executePendingBindings applies the new id at once, so a recycled row never shows its
            // previous id for a frame.
            binding.consignmentId = item
            binding.executePendingBindings()
            // Each bind replaces the earlier click listener, so a recycled holder reports its
            // current item and not the one it showed before.
            binding.btnRemove.setOnClickListener {
                adapter.setOnItemRemoveListener?.invoke(item)
            }
        }

        companion object {
            fun from(parent: ViewGroup): StringViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToParent is false because RecyclerView adds the row view to the parent
                // itself.
                val binding = ItemOrderBagBinding.inflate(layoutInflater, parent, false)
                return StringViewHolder(binding)
            }
        }
    }
}
