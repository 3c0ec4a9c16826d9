/*
 * Lists CategoryFilter entries with two row types chosen by id: getItemViewType maps a null id to
 * ITEM_ALL and any other id to ITEM_FILTER, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder binds according to the holder's class. Both holders set the filter on their
 * binding and send a click on clParent to whatever listener the adapter holds when the click
 * happens.
 */
package com.norlelio.mall.pyramid4.shop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlelio.mall.pyramid4.databinding.ItemAllFilterBinding
import com.norlelio.mall.pyramid4.databinding.ItemFilterBinding
import com.norlelio.mall.pyramid4.models.CategoryFilter

/**
 * The "All Categories" entry (null id) uses the item_all_filter row; every other entry uses
 * item_filter.
 */
class FilterRecyclerAdapter :
    ListAdapter<CategoryFilter, RecyclerView.ViewHolder>(FilterDiffCallback()) {

    /**
     * Can be set directly or through setOnItemClickListener; while it is null, clicks do nothing
     * because the safe call skips invoke.
     */
    var setOnItemClickListener: ((CategoryFilter) -> Unit)? = null

    /**
     * Calling this with no argument clears the listener.
     */
    fun setOnItemClickListener(listener: ((CategoryFilter) -> Unit)? = null) {
        setOnItemClickListener = listener
    }

    override fun getItemViewType(position: Int): Int {
        // For example, an entry with a null id gives type 1 and one with id 3 gives type 2.
        return if (getItem(position).id == null) ITEM_ALL else ITEM_FILTER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_ALL) AllFilterViewHolder.from(parent) else FilterViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns these two holder classes, so every holder falls
        // into one branch.
        when (holder) {
            is AllFilterViewHolder -> holder.bind(getItem(position), this)
            is FilterViewHolder -> holder.bind(getItem(position), this)
        }
    }

    class FilterViewHolder private constructor(private val binding: ItemFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CategoryFilter, adapter: FilterRecyclerAdapter) {
            binding.filter = item
            binding.executePendingBindings()
            // The lambda reads the adapter's listener at click time, so a listener set after the
            // row was bound still receives the click.
            binding.clParent.setOnClickListener { adapter.setOnItemClickListener?.invoke(item) }
        }

        companion object {
            fun from(parent: ViewGroup): FilterViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                return FilterViewHolder(ItemFilterBinding.inflate(layoutInflater, parent, false))
            }
        }
    }

    class AllFilterViewHolder private constructor(private val binding: ItemAllFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CategoryFilter, adapter: FilterRecyclerAdapter) {
            binding.filter = item
            binding.executePendingBindings()
            binding.clParent.setOnClickListener { adapter.setOnItemClickListener?.invoke(item) }
        }

        companion object {
            fun from(parent: ViewGroup): AllFilterViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                return AllFilterViewHolder(ItemAllFilterBinding.inflate(layoutInflater, parent, false))
            }
        }
    }

    /**
     * The values only need to differ; RecyclerView keeps a separate pool of recycled holders for
     * each view type.
     */
    private companion object {
        const val ITEM_ALL = 1
        const val ITEM_FILTER = 2
    }
}
