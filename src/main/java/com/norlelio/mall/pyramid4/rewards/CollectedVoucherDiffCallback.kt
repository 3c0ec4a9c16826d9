/*
 * Tells DiffUtil that two CollectedVoucher rows are one item when their ids match, and need no
 * rebind when the objects are equal.
 */
package com.norlelio.mall.pyramid4.rewards

import androidx.recyclerview.widget.DiffUtil
import com.norlelio.mall.pyramid4.models.CollectedVoucher

class CollectedVoucherDiffCallback : DiffUtil.ItemCallback<CollectedVoucher>() {

    override fun areItemsTheSame(oldItem: CollectedVoucher, newItem: CollectedVoucher): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: CollectedVoucher, newItem: CollectedVoucher): Boolean {
        return oldItem == newItem
    }
}
