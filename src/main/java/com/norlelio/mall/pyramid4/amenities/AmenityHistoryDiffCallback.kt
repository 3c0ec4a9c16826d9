/*
 * DiffUtil callback for DataAmenityHistoryItem rows, pairing them by id and comparing their
 * contents with equals.
 */
package com.norlelio.mall.pyramid4.amenities

import androidx.recyclerview.widget.DiffUtil

class AmenityHistoryDiffCallback : DiffUtil.ItemCallback<DataAmenityHistoryItem>() {

    override fun areItemsTheSame(oldItem: DataAmenityHistoryItem, newItem: DataAmenityHistoryItem): Boolean {
        // The same id with changed fields gives a change event instead of a remove and insert.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: DataAmenityHistoryItem, newItem: DataAmenityHistoryItem): Boolean {
        return oldItem == newItem
    }
}
