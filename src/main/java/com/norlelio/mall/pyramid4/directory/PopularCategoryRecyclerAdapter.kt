/*
 * Shows Category values in a RecyclerView, inflating one data-bound row per item and diffing
 * submitted lists through PopularCategoryDiffCallback. Callers register a click handler with
 * setOnItemClickListener. Each bound row reads that handler from the adapter only when its image
 * card is tapped, so a handler set after binding still takes effect.
 */
package com.norlelio.mall.pyramid4.directory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlelio.mall.pyramid4.databinding.ItemPopularCategoryBinding
import com.norlelio.mall.pyramid4.models.Category

class PopularCategoryRecyclerAdapter : ListAdapter<Category, PopularCategoryRecyclerAdapter.PopularCategoryViewHolder>(PopularCategoryDiffCallback()) {

    var setOnItemClickListener: ((Category) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularCategoryViewHolder {
        return PopularCategoryViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: PopularCategoryViewHolder, position: Int) {
        // getItem reads from the list last given to submitList, so position must fall within that
        // list.
        holder.bind(getItem(position), this)
    }

    fun setOnItemClickListener(listener: ((Category) -> Unit)? = null) {
        setOnItemClickListener = listener
    }

    class PopularCategoryViewHolder private constructor(private val binding: ItemPopularCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Category, adapter: PopularCategoryRecyclerAdapter) {
            binding.category = item
            binding.executePendingBindings()

            binding.cvImage.setOnClickListener {
                adapter.setOnItemClickListener?.invoke(item)
            }
        }

        //Companion object to inflate the ViewHolder
        companion object {
            fun from(parent: ViewGroup): PopularCategoryViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // Passing false leaves attaching the row view to the RecyclerView itself.
                val binding = ItemPopularCategoryBinding.inflate(layoutInflater, parent, false)
                return PopularCategoryViewHolder(binding)
            }
        }
    }
}
