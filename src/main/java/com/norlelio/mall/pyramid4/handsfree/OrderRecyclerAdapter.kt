/*
 * Shows a list of orders as data-bound rows and reports which order was tapped. ListAdapter diffs
 * each submitted list with OrderDiffCallback, and onBindViewHolder gives each row its order and
 * the adapter itself. The card's click handler reads the adapter's listener at tap time, so a
 * listener set after binding still works, and a tap with no listener set does nothing.
 */
package com.norlelio.mall.pyramid4.handsfree

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlelio.mall.pyramid4.databinding.ItemOrderBinding
import com.norlelio.mall.pyramid4.models.Order

class OrderRecyclerAdapter :
    ListAdapter<Order, OrderRecyclerAdapter.OrderViewHolder>(OrderDiffCallback()) {
    var setOnItemClickListener: ((item: Order) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        return OrderViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, this)
    }

    class OrderViewHolder private constructor(val binding: ItemOrderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): OrderViewHolder {
                val binding = ItemOrderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return OrderViewHolder(binding)
            }
        }

        fun bind(item: Order, adapter: OrderRecyclerAdapter) {
            binding.apply {
                order = item
                // Applies the new order to the views now rather than on the next frame, so a
                // recycled row never shows the previous order's values.
                executePendingBindings()

                cvParent.setOnClickListener {
                    adapter.setOnItemClickListener?.invoke(item)
                }
            }
        }
    }

    fun setOnItemClickListener(listener: ((item: Order) -> Unit)? = null) {
        setOnItemClickListener = listener
    }
}
