/*
 * Shows an order's status history as a list of rows. submitOrder turns Order.statuses into
 * DataTrackingItems: the first status becomes a TrackingStart, the others become TrackingEnd, and
 * only the last one is enabled. The list is then reversed so the newest status shows at the top.
 * getItemViewType maps each item subtype to a view-type constant, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder casts the item to that holder's type. Each holder saves
 * its layout's own colours when it is built, so it can restore them after a recycled, greyed row
 * is reused for an enabled item.
 */
package com.norlelio.mall.pyramid4.handsfree

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.databinding.ItemTrackingEndBinding
import com.norlelio.mall.pyramid4.databinding.ItemTrackingStartBinding
import com.norlelio.mall.pyramid4.models.Order
import com.norlelio.mall.pyramid4.utils.getColorStateList

/**
 * The view-type ids must stay distinct, because onCreateViewHolder picks the layout from them.
 */
private const val ITEM_START = 1

private const val ITEM_END = 2

/**
 * Row changes are worked out by TrackingDiffCallback when a new list is submitted.
 */
class TrackingRecyclerAdapter : ListAdapter<DataTrackingItem, RecyclerView.ViewHolder>(TrackingDiffCallback()) {

    /**
     * This when has no else branch, so each new DataTrackingItem subtype needs its own branch
     * here.
     */
    override fun getItemViewType(position: Int): Int =
            when (getItem(position)) {
                is DataTrackingItem.TrackingStart -> ITEM_START
                is DataTrackingItem.TrackingEnd -> ITEM_END

            }

    /**
     * Any viewType other than the two constants throws, so getItemViewType and this method must
     * change together.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_START -> TrackingStartViewHolder.from(parent)
            ITEM_END -> TrackingEndViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * The cast depends on getItemViewType and onCreateViewHolder agreeing, which guarantees the
     * holder type matches the item at that position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TrackingStartViewHolder -> holder.bind(getItem(position) as DataTrackingItem.TrackingStart)
            is TrackingEndViewHolder -> holder.bind(getItem(position) as DataTrackingItem.TrackingEnd)
        }
    }

    /**
     * A null order or null statuses returns early and leaves the shown list unchanged.
     */
    fun submitOrder(order: Order?) {
        val items = order?.statuses?.run {
            mutableListOf<DataTrackingItem>().apply {
                // isEnabled is true only at the last index. For example, statuses [A, B, C] give
                // Start(A, off), End(B, off), End(C, on).
                this@run.forEachIndexed { index, status ->
                    val isEnabled = this@run.size == index + 1
                    // Index 0, the oldest status, gets the start layout, which ends up at the
                    // bottom after the reversal.
                    if (index == 0) {
                        add(DataTrackingItem.TrackingStart(status, isEnabled))
                    } else {
                        add(DataTrackingItem.TrackingEnd(status, isEnabled))
                    }
                }
            }
        } ?: return

        // Reversing puts the latest status first; in the example above, the rows show C, B, A.
        submitList(items.reversed())
    }

    class TrackingStartViewHolder private constructor(private val binding: ItemTrackingStartBinding)
        : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): TrackingStartViewHolder {
                val binding = ItemTrackingStartBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return TrackingStartViewHolder(binding)
            }
        }

        /**
         * These are read in the constructor, before any bind can grey the views, so they keep the
         * colours the layout was inflated with.
         */
        private val enabledNavTint = binding.ivNav.imageTintList
        private val enabledDateColors = binding.tvDate.textColors
        private val enabledShopColors = binding.tvShop.textColors
        private val enabledStatusColors = binding.tvStatus.textColors

        fun bind(item: DataTrackingItem.TrackingStart) {
            binding.status = item.status
            // Applies the status binding at once, before the colour overrides below, rather than
            // deferring it to a later frame.
            binding.executePendingBindings()

            // Grey is set for disabled items; enabled items get the colours the layout was inflated with.
            if (!item.isEnabled) {
                binding.ivNav.setImageTintList(getColorStateList(R.color.text_grey))
                binding.tvDate.setTextColor(getColorStateList(R.color.text_grey))
                binding.tvShop.setTextColor(getColorStateList(R.color.text_grey))
                binding.tvStatus.setTextColor(getColorStateList(R.color.text_grey))
            } else {
                binding.ivNav.setImageTintList(enabledNavTint)
                binding.tvDate.setTextColor(enabledDateColors)
                binding.tvShop.setTextColor(enabledShopColors)
                binding.tvStatus.setTextColor(enabledStatusColors)
            }
        }
    }

    class TrackingEndViewHolder private constructor(private val binding: ItemTrackingEndBinding)
        : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): TrackingEndViewHolder {
                val binding = ItemTrackingEndBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return TrackingEndViewHolder(binding)
            }
        }

        /**
         * Saved when the holder is built, like the start holder's colours, so the original
         * end-layout colours can be restored.
         */
        private val enabledNavTint = binding.ivNav.imageTintList
        private val enabledDateColors = binding.tvDate.textColors
        private val enabledShopColors = binding.tvShop.textColors
        private val enabledStatusColors = binding.tvStatus.textColors

        fun bind(item: DataTrackingItem.TrackingEnd) {
            binding.status = item.status
            binding.executePendingBindings()

            // Uses the same grey-or-restore rule as TrackingStartViewHolder.bind, because both
            // holders can be recycled in the same way.
            if (!item.isEnabled) {
                binding.ivNav.setImageTintList(getColorStateList(R.color.text_grey))
                binding.tvDate.setTextColor(getColorStateList(R.color.text_grey))
                binding.tvShop.setTextColor(getColorStateList(R.color.text_grey))
                binding.tvStatus.setTextColor(getColorStateList(R.color.text_grey))
            } else {
                binding.ivNav.setImageTintList(enabledNavTint)
                binding.tvDate.setTextColor(enabledDateColors)
                binding.tvShop.setTextColor(enabledShopColors)
                binding.tvStatus.setTextColor(enabledStatusColors)
            }
        }
    }
}
