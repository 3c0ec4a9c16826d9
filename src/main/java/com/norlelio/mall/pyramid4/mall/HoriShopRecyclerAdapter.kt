/*
 * Shows Location items as data-bound shop rows, diffed by HoriShopDiffCallback so each new list
 * rebinds only changed rows. Each bind fills the row from the item, shows or hides the promotion
 * icon from hasPromotion, and wires the card tap to the adapter's listener, which is looked up
 * when the tap happens rather than when the row is bound. Rows are built by the holder's from
 * factory, and onBindViewHolder hands the holder the adapter itself.
 */
package com.norlelio.mall.pyramid4.mall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlelio.mall.pyramid4.databinding.ItemHoriShopBinding
import com.norlelio.mall.pyramid4.models.Location

class HoriShopRecyclerAdapter : ListAdapter<Location, HoriShopRecyclerAdapter.HoriShopViewHolder>(
    HoriShopDiffCallback()
) {
    /**
     * Null by default, so a tap does nothing until a listener is set.
     */
    var setOnItemClickListener: ((item: Location) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HoriShopViewHolder {
        return HoriShopViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: HoriShopViewHolder, position: Int) {
        holder.bind(getItem(position), this)
    }

    fun setOnItemClickListener(listener: ((item: Location) -> Unit)? = null) {
        setOnItemClickListener = listener
    }

    class HoriShopViewHolder private constructor(val binding: ItemHoriShopBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Location, adapter: HoriShopRecyclerAdapter) {
            binding.shop = item
            binding.executePendingBindings()

            // Set on every bind, not only when true, so a recycled row that last showed a promoted
            // shop hides the icon again; GONE also removes its space.
            binding.ivPromo.visibility = if (item.hasPromotion) View.VISIBLE else View.GONE

            binding.cvParent.setOnClickListener {
                adapter.setOnItemClickListener?.invoke(item)
            }
        }

        companion object {
            fun from(parent: ViewGroup): HoriShopViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemHoriShopBinding.inflate(layoutInflater, parent, false)
                return HoriShopViewHolder(binding)
            }
        }
    }

}

class HoriShopDiffCallback : DiffUtil.ItemCallback<Location>() {
    override fun areItemsTheSame(oldItem: Location, newItem: Location): Boolean {
        // An item whose id changes is treated as a removal plus an insertion rather than an
        // update.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Location, newItem: Location): Boolean {
        return oldItem == newItem
    }
}
