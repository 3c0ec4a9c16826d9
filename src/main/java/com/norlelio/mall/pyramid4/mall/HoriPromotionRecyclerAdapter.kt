/*
 * Shows Promotion items as data-bound rows; ListAdapter compares each submitted list with the
 * previous one through HoriPromotionDiffCallback and rebinds only the rows that changed.
 * onCreateViewHolder builds rows through the holder's from factory, and onBindViewHolder passes
 * each holder its item plus the adapter. A tap on a row's card reads the adapter's listener at tap
 * time, so a listener set after rows are bound still takes effect.
 */
package com.norlelio.mall.pyramid4.mall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlelio.mall.pyramid4.databinding.ItemHoriPromotionBinding
import com.norlelio.mall.pyramid4.models.Promotion

class HoriPromotionRecyclerAdapter : ListAdapter<Promotion, HoriPromotionRecyclerAdapter.HoriPromotionViewHolder>(
    HoriPromotionDiffCallback()
) {
    /**
     * Null by default, in which case tapping a card does nothing.
     */
    var setOnItemClickListener: ((item: Promotion) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HoriPromotionViewHolder {
        return HoriPromotionViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: HoriPromotionViewHolder, position: Int) {
        holder.bind(getItem(position), this)
    }

    fun setOnItemClickListener(listener: ((item: Promotion) -> Unit)? = null) {
        setOnItemClickListener = listener
    }

    class HoriPromotionViewHolder private constructor(val binding: ItemHoriPromotionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Promotion, adapter: HoriPromotionRecyclerAdapter) {
            // executePendingBindings applies the new item at once rather than on the next frame,
            // so a recycled row does not briefly show its previous item.
            binding.promo = item
            binding.executePendingBindings()

            binding.cvParent.setOnClickListener {
                adapter.setOnItemClickListener?.invoke(item)
            }
        }

        companion object {
            fun from(parent: ViewGroup): HoriPromotionViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // Passing parent with attachToRoot false gives the row its layout params while
                // leaving attachment to RecyclerView.
                val binding = ItemHoriPromotionBinding.inflate(layoutInflater, parent, false)
                return HoriPromotionViewHolder(binding)
            }
        }
    }

}

class HoriPromotionDiffCallback : DiffUtil.ItemCallback<Promotion>() {
    override fun areItemsTheSame(oldItem: Promotion, newItem: Promotion): Boolean {
        // Rows are matched by id, and full equality then decides whether a matched row needs
        // rebinding.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Promotion, newItem: Promotion): Boolean {
        return oldItem == newItem
    }
}
