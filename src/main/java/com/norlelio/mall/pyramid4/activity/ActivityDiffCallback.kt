/*
 * DiffUtil callback for Activity rows: the id decides identity, and equals decides whether a kept
 * row is rebound.
 */
package com.norlelio.mall.pyramid4.activity

import androidx.recyclerview.widget.DiffUtil
import com.norlelio.mall.pyramid4.models.Activity

class ActivityDiffCallback : DiffUtil.ItemCallback<Activity>() {

    override fun areItemsTheSame(oldItem: Activity, newItem: Activity): Boolean {
        // The same id with changed fields yields a change event, not a remove and insert.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Activity, newItem: Activity): Boolean {
        return oldItem == newItem
    }
}
