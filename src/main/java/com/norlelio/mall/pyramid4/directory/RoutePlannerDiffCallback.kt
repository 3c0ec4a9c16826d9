package com.norlelio.mall.pyramid4.directory

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same when their ids match; DataRoutePlannerItem.equals also compares by id and class.
 */
class RoutePlannerDiffCallback : DiffUtil.ItemCallback<DataRoutePlannerItem>() {
    override fun areItemsTheSame(oldItem: DataRoutePlannerItem, newItem: DataRoutePlannerItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: DataRoutePlannerItem, newItem: DataRoutePlannerItem): Boolean {
        return oldItem == newItem
    }
}
