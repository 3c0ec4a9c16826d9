/*
 * Tells DiffUtil how to compare Location rows: matching ids mark the same row, and equals decides
 * whether that row must be rebound.
 */
package com.norlelio.mall.pyramid4.shop

import androidx.recyclerview.widget.DiffUtil
import com.norlelio.mall.pyramid4.models.Location

/**
 * Rows are the same shop when the ids match.
 */
class ShopDiffCallback : DiffUtil.ItemCallback<Location>() {
    override fun areItemsTheSame(oldItem: Location, newItem: Location): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Location, newItem: Location): Boolean {
        return oldItem == newItem
    }
}
