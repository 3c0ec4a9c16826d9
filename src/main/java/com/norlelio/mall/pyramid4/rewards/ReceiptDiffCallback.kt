/*
 * Tells DiffUtil that two Receipt rows are one item when their ids match, and need no rebind when
 * the objects are equal.
 */
package com.norlelio.mall.pyramid4.rewards

import androidx.recyclerview.widget.DiffUtil
import com.norlelio.mall.pyramid4.models.Receipt

class ReceiptDiffCallback : DiffUtil.ItemCallback<Receipt>() {

    override fun areItemsTheSame(oldItem: Receipt, newItem: Receipt): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Receipt, newItem: Receipt): Boolean {
        return oldItem == newItem
    }
}
