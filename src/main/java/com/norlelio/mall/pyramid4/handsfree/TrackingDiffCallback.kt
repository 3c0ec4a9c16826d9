/*
 * DiffUtil item callback for DataTrackingItem rows: rows pair up by id, and a paired row is
 * rebound only when equals differs.
 */
package com.norlelio.mall.pyramid4.handsfree

import androidx.recyclerview.widget.DiffUtil

class TrackingDiffCallback : DiffUtil.ItemCallback<DataTrackingItem>() {

    override fun areItemsTheSame(oldItem: DataTrackingItem, newItem: DataTrackingItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: DataTrackingItem, newItem: DataTrackingItem): Boolean {
        return oldItem == newItem
    }
}
