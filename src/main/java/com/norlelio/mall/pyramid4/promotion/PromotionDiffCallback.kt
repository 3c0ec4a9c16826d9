/*
 * Tells DiffUtil how to compare Promotion rows: matching ids mark the same row, and equals decides
 * whether a matched row must be rebound.
 */
package com.norlelio.mall.pyramid4.promotion

import androidx.recyclerview.widget.DiffUtil
import com.norlelio.mall.pyramid4.models.Promotion

/**
 * Rows are the same promotion when the ids match.
 */
class PromotionDiffCallback : DiffUtil.ItemCallback<Promotion>() {
    override fun areItemsTheSame(oldItem: Promotion, newItem: Promotion): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Promotion, newItem: Promotion): Boolean {
        return oldItem == newItem
    }
}
