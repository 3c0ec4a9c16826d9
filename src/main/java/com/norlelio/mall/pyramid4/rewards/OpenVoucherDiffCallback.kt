/*
 * Tells DiffUtil how to compare OpenVoucher rows, with no rebind when the objects are equal.
 */
package com.norlelio.mall.pyramid4.rewards

import androidx.recyclerview.widget.DiffUtil
import com.norlelio.mall.pyramid4.models.OpenVoucher

class OpenVoucherDiffCallback : DiffUtil.ItemCallback<OpenVoucher>() {

    override fun areItemsTheSame(oldItem: OpenVoucher, newItem: OpenVoucher): Boolean {
        // Matches on code, not an id, so two vouchers that share a code are treated as one row.
        return oldItem.code == newItem.code
    }

    override fun areContentsTheSame(oldItem: OpenVoucher, newItem: OpenVoucher): Boolean {
        return oldItem == newItem
    }
}
