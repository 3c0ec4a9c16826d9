/*
 * Shows promotions in a RecyclerView, compares submitted lists with PromotionDiffCallback, and
 * forwards a tap on a row's card to the adapter's single click callback.
 */
package com.norlelio.mall.pyramid4.promotion

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.norlelio.mall.pyramid4.databinding.ItemPromotionBinding
import com.norlelio.mall.pyramid4.models.Promotion

class PromotionRecyclerAdapter : ListAdapter<Promotion, PromotionRecyclerAdapter.PromotionViewHolder>(PromotionDiffCallback()) {
    /**
     * Read when the card is tapped, not when the row is bound, so a listener set after binding
     * still gets the taps; null makes taps do nothing.
     */
    var setOnItemClickListener: ((Promotion) -> Unit)? = null

    fun setOnItemClickListener(listener: ((Promotion) -> Unit)? = null) {
        setOnItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
        return PromotionViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
        holder.bind(getItem(position), this)
    }

    class PromotionViewHolder private constructor(val binding: ItemPromotionBinding) : RecyclerView.ViewHolder(binding.root){
        companion object {
            fun from(parent: ViewGroup): PromotionViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView adds the item view itself.
                val binding = ItemPromotionBinding.inflate(inflater, parent, false)
                return PromotionViewHolder(binding)
            }
        }
        fun bind(item: Promotion, adapter: PromotionRecyclerAdapter) {
            binding.promotion = item
            // Applies the new promotion at once so a recycled row never shows the previous item's
            // data for a frame.
            binding.executePendingBindings()
            binding.cvParent.setOnClickListener { adapter.setOnItemClickListener?.invoke(item) }
        }
    }
}
