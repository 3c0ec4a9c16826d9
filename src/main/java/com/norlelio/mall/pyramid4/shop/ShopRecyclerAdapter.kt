/*
 * Shows Location items in a RecyclerView through data-bound shop rows, letting ListAdapter's
 * ShopDiffCallback work out which rows changed when a new list is submitted. Each bind fills the
 * row, toggles the promo and voucher icons and routes row clicks to the adapter's optional
 * listener.
 */
package com.norlelio.mall.pyramid4.shop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlelio.mall.pyramid4.databinding.ItemShopBinding
import com.norlelio.mall.pyramid4.models.Location

class ShopRecyclerAdapter :
    ListAdapter<Location, ShopRecyclerAdapter.ShopViewHolder>(ShopDiffCallback()) {

    /**
     * Read at click time, so a listener assigned after rows are bound still receives clicks; null
     * means clicks do nothing.
     */
    var setOnItemClickListener: ((Location) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopViewHolder {
        return ShopViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ShopViewHolder, position: Int) {
        val item = getItem(position)
        return holder.bind(item, this)
    }

    class ShopViewHolder private constructor(val binding: ItemShopBinding) :
        RecyclerView.ViewHolder(binding.root) {

            fun bind(item: Location, adapter: ShopRecyclerAdapter) {

                binding.shop = item
                // Applies the new item to the views now rather than on the next frame, so a
                // recycled row doesn't briefly show the previous shop.
                binding.executePendingBindings()

                // display promo icon only if location has promotion
                binding.ivPromo.visibility = if (!item.hasPromotion) View.GONE else View.VISIBLE

                // display voucher icon only if location has voucher
                binding.ivVoucher.visibility = if (item.hasVoucher) View.VISIBLE else View.GONE

                binding.clParent.setOnClickListener {
                    adapter.setOnItemClickListener?.invoke(item)
                }
            }

            companion object {
                fun from(parent: ViewGroup): ShopViewHolder {
                    val layoutInflater = LayoutInflater.from(parent.context)
                    val binding = ItemShopBinding.inflate(layoutInflater,
                        parent,false)
                    return ShopViewHolder(binding)
                }
            }
    }

    /**
     * Passing nothing clears the listener.
     */
    fun setOnItemClickListener(listener: ((Location) -> Unit)? = null) {
        setOnItemClickListener = listener
    }
}
