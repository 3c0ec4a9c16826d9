/*
 * Both checks compare string values, so an edited string shows up as one removal plus one
 * insertion, never as an in-place change.
 */
package com.norlelio.mall.pyramid4.handsfree

import androidx.recyclerview.widget.DiffUtil

class StringDiffCallback : DiffUtil.ItemCallback<String>() {

    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
