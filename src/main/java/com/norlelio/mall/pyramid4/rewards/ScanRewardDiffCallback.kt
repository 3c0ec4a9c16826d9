/*
 * Tells DiffUtil that two ScanReward rows are one item when their ids match, and need no rebind
 * when the objects are equal.
 */
package com.norlelio.mall.pyramid4.rewards

import androidx.recyclerview.widget.DiffUtil
import com.norlelio.mall.pyramid4.models.ScanReward

class ScanRewardDiffCallback : DiffUtil.ItemCallback<ScanReward>() {

    override fun areItemsTheSame(oldItem: ScanReward, newItem: ScanReward): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ScanReward, newItem: ScanReward): Boolean {
        return oldItem == newItem
    }
}
