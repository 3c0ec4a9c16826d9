/*
 * Shows orders as rows with a checkbox and keeps a list of picked orders that each tap adds to or
 * removes from. The caller fills it through the three-argument submitList, which stores a copy of
 * the selection and an enabled flag and then rebinds every row. bind ticks a row when its order's
 * id is in the selection. When the adapter is enabled, a tap goes through updateSelectedItems,
 * which sends the whole selection to the listener.
 */
package com.norlelio.mall.pyramid4.handsfree

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlelio.mall.pyramid4.databinding.ItemOrderSelectableBinding
import com.norlelio.mall.pyramid4.models.Order

class OrderSelectRecyclerAdapter :
    ListAdapter<Order, OrderSelectRecyclerAdapter.OrderSelectViewHolder>(OrderSelectDiffCallback()) {
    var setOnItemsClickListener: ((items: List<Order>) -> Unit)? = null
    /**
     * Orders are matched by id, not by instance, so the selection may hold different Order objects
     * than the submitted list.
     */
    var selectedItems: MutableList<Order> = mutableListOf()
    var isEnabled: Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderSelectViewHolder {
        return OrderSelectViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: OrderSelectViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, this)
    }

    class OrderSelectViewHolder private constructor(private val binding: ItemOrderSelectableBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): OrderSelectViewHolder {
                val binding =
                    ItemOrderSelectableBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )

                return OrderSelectViewHolder(binding)
            }
        }

        fun bind(item: Order, adapter: OrderSelectRecyclerAdapter) {
            binding.apply {
                order = item
                executePendingBindings()

                checkBox.apply {
                    isChecked = adapter.selectedItems.any { it.id == item.id }
                }

                // Rows bound while disabled lose any click listener an earlier bind gave them.
                if (adapter.isEnabled) {
                    cvParent.setOnClickListener {
                        adapter.selectedItems
                        checkBox.isChecked = adapter.updateSelectedItems(item)
                    }
                } else cvParent.setOnClickListener(null)
            }
        }
    }

    private fun updateSelectedItems(item: Order): Boolean {
        // removeIf returns true when it dropped an order with this id, so that tap deselects;
        // otherwise the order is added. With A picked, tapping A leaves an empty list and returns
        // false, while tapping B gives A and B and returns true. The listener receives this
        // mutable list itself, not a copy.
        if (!selectedItems.removeIf { it.id == item.id }) selectedItems.add(item)
        setOnItemsClickListener?.invoke(selectedItems)
        return selectedItems.any { it.id == item.id }
    }

    fun submitList(list: List<Order>?, selectedItems: List<Order>, isEnabled: Boolean = true) {
        this.isEnabled = isEnabled
        // Copies the caller's list so taps never change it. Both fields are set before submitList
        // so rows bound from the new list use them; rows the diff leaves alone are rebound after it.
        this.selectedItems = selectedItems.toMutableList()
        submitList(list) { notifyItemRangeChanged(0, itemCount) }
    }

    fun setOnItemsClickListener(listener: ((item: List<Order>) -> Unit)? = null) {
        setOnItemsClickListener = listener
    }
}
