/*
 * DiffUtil callback for Contest rows: the id pairs items across the two lists, and equals tells
 * whether a paired row needs rebinding.
 */
package com.norlelio.mall.pyramid4.contest

import androidx.recyclerview.widget.DiffUtil
import com.norlelio.mall.pyramid4.models.Contest

class ContestDiffCallback : DiffUtil.ItemCallback<Contest>() {

    override fun areItemsTheSame(oldItem: Contest, newItem: Contest): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Contest, newItem: Contest): Boolean {
        // Returning true lets DiffUtil skip rebinding the row.
        return oldItem == newItem
    }
}
