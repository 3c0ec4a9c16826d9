/*
 * Displays categories in a RecyclerView and diffs submitted lists with CategoryDiffCallback. Each
 * holder binds a category through data binding, pads its text on all sides by the adapter's
 * padding, and forwards taps to whatever listener the adapter holds at click time.
 */
package com.norlelio.mall.pyramid4.directory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlelio.mall.pyramid4.databinding.ItemCategoryBinding
import com.norlelio.mall.pyramid4.models.Category
import com.norlelio.mall.pyramid4.utils.toPx

/**
 * padding is in pixels; the default converts 16 when the adapter is constructed.
 */
class CategoryRecyclerAdapter(val padding: Int = 16f.toPx()) :
    ListAdapter<Category, CategoryRecyclerAdapter.CategoryViewHolder>(CategoryDiffCallback()) {

    var setOnItemClickListener: ((category: Category) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, this)
    }

    /**
     * Calling with no argument clears the listener, so later taps do nothing.
     */
    fun setOnItemClickListener(listener: ((category: Category) -> Unit)? = null) {
        setOnItemClickListener = listener
    }

    /**
     * The private constructor leaves from() as the only way to build a holder.
     */
    class CategoryViewHolder private constructor(private val binding: ItemCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Category, adapter: CategoryRecyclerAdapter) {
            binding.category = item
            binding.executePendingBindings()
            binding.tvCategory.setPadding(adapter.padding, adapter.padding, adapter.padding, adapter.padding)
            binding.tvCategory.setOnClickListener {
                adapter.setOnItemClickListener?.invoke(item)
            }
        }

        companion object {
            fun from(parent: ViewGroup): CategoryViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToParent is false because the RecyclerView adds the item view itself.
                val binding = ItemCategoryBinding.inflate(layoutInflater, parent, false)
                return CategoryViewHolder(binding)
            }
        }
    }
}
