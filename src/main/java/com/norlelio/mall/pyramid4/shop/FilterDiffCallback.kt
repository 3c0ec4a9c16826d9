package com.norlelio.mall.pyramid4.shop

import androidx.recyclerview.widget.DiffUtil
import com.norlelio.mall.pyramid4.models.CategoryFilter

/**
 * Rows are the same filter when the ids match; "All Categories" has the null id.
 */
class FilterDiffCallback : DiffUtil.ItemCallback<CategoryFilter>() {
    override fun areItemsTheSame(oldItem: CategoryFilter, newItem: CategoryFilter): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: CategoryFilter, newItem: CategoryFilter): Boolean {
        return oldItem == newItem
    }
}
