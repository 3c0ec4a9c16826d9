/*
 * Shows Brand items in a RecyclerView through ListAdapter, which diffs each list passed to
 * submitList against the current one on a background thread using BrandDiffCallback. Each row
 * inflates an ItemBrandBinding through BrandViewHolder.from, and onBindViewHolder binds the brand
 * at that position.
 */
package com.norlelio.mall.pyramid4.shop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlelio.mall.pyramid4.databinding.ItemBrandBinding
import com.norlelio.mall.pyramid4.models.Brand

class BrandRecyclerAdapter :
    ListAdapter<Brand, BrandRecyclerAdapter.BrandViewHolder>(BrandDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        return BrandViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class BrandViewHolder private constructor(private val binding: ItemBrandBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Brand) {
            binding.brand = item
            // Pushes the new brand into the views at once, before the row is measured, so a
            // recycled row never shows the previous brand.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): BrandViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToParent is false because RecyclerView adds the row view to the parent
                // itself.
                return BrandViewHolder(ItemBrandBinding.inflate(layoutInflater, parent, false))
            }
        }
    }
}
