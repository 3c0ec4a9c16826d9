/*
 * Shows a list of image URL strings in a RecyclerView. ListAdapter diffs each submitted list
 * through ShopImageDiffCallback, each holder inflates ItemShopDetailImageBinding once, and binding
 * hands the URL to the layout's data binding.
 */
package com.norlelio.mall.pyramid4.shop

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.norlelio.mall.pyramid4.databinding.ItemShopDetailImageBinding

class ShopDetailImageAdapter :
    ListAdapter<String, ShopDetailImageAdapter.ShopImageViewHolder>(ShopImageDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopImageViewHolder =
        ShopImageViewHolder.from(parent)

    override fun onBindViewHolder(holder: ShopImageViewHolder, position: Int) =
        holder.bind(getItem(position))

    class ShopImageViewHolder private constructor(private val binding: ItemShopDetailImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String) {
            binding.url = item
            // Applies the new URL immediately rather than on the next frame, so a recycled holder
            // does not briefly show its old image.
            binding.executePendingBindings()
        }

        companion object {
            /**
             * Passing false leaves attaching the view to RecyclerView.
             */
            fun from(parent: ViewGroup): ShopImageViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                return ShopImageViewHolder(
                    ItemShopDetailImageBinding.inflate(layoutInflater, parent, false)
                )
            }
        }
    }
}
