/*
 * DiffUtil item callback for Category lists: a row keeps its place while the id matches, and is
 * rebound only when equals reports a change.
 */
package com.norlelio.mall.pyramid4.directory

import androidx.recyclerview.widget.DiffUtil
import com.norlelio.mall.pyramid4.models.Category

/**
 * Rows are the same category when the ids match.
 */
class CategoryDiffCallback : DiffUtil.ItemCallback<Category>() {
    override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean {
        return oldItem == newItem
    }
}
