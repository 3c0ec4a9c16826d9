/*
 * DiffUtil callback that pairs SystemCode rows by key and redraws a pair when equals finds a
 * difference.
 */
package com.norlelio.mall.pyramid4.account

import androidx.recyclerview.widget.DiffUtil
import com.norlelio.mall.pyramid4.models.SystemCode

class SystemCodeDiffCallback : DiffUtil.ItemCallback<SystemCode>() {

    override fun areItemsTheSame(oldItem: SystemCode, newItem: SystemCode): Boolean {
        // Rows with the same key are updated or moved in place, not removed and inserted again.
        return oldItem.key == newItem.key
    }

    override fun areContentsTheSame(oldItem: SystemCode, newItem: SystemCode): Boolean {
        return oldItem == newItem
    }
}
