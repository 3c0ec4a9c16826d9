/*
 * DiffUtil item callback for selectable Order rows: rows pair up by id and are rebound only when
 * equals differs.
 */
package com.norlelio.mall.pyramid4.handsfree

import androidx.recyclerview.widget.DiffUtil
import com.norlelio.mall.pyramid4.models.Order

class OrderSelectDiffCallback : DiffUtil.ItemCallback<Order>() {

    override fun areItemsTheSame(oldItem: Order, newItem: Order): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Order, newItem: Order): Boolean {
        return oldItem == newItem
    }
}
