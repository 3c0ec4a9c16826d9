package com.norlelio.mall.pyramid4.shop

import androidx.recyclerview.widget.DiffUtil
import com.norlelio.mall.pyramid4.models.Brand

/**
 * Rows are the same brand when the ids match.
 */
class BrandDiffCallback : DiffUtil.ItemCallback<Brand>() {
    override fun areItemsTheSame(oldItem: Brand, newItem: Brand): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Brand, newItem: Brand): Boolean {
        return oldItem == newItem
    }
}
