/*
 * DiffUtil item callback for Event lists: rows pair up by id, and a paired row is rebound only
 * when equals differs.
 */
package com.norlelio.mall.pyramid4.event

import androidx.recyclerview.widget.DiffUtil
import com.norlelio.mall.pyramid4.models.Event

class EventDiffCallback : DiffUtil.ItemCallback<Event>() {

    override fun areItemsTheSame(oldItem: Event, newItem: Event): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Event, newItem: Event): Boolean {
        return oldItem == newItem
    }
}
