package com.norlelio.mall.pyramid4.shop

import androidx.recyclerview.widget.DiffUtil

/**
 * An image row is identified by its URL.
 */
class ShopImageDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
