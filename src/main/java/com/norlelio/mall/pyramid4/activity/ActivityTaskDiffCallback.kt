/*
 * DiffUtil callback for Task rows: the id pairs old rows with new ones, and equals decides whether
 * a row is rebound.
 */
package com.norlelio.mall.pyramid4.activity

import androidx.recyclerview.widget.DiffUtil
import com.norlelio.mall.pyramid4.models.Task

class ActivityTaskDiffCallback : DiffUtil.ItemCallback<Task>() {

    override fun areItemsTheSame(oldItem: Task, newItem: Task): Boolean {
        // A new id means a remove plus an insert rather than an update.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Task, newItem: Task): Boolean {
        return oldItem == newItem
    }
}
