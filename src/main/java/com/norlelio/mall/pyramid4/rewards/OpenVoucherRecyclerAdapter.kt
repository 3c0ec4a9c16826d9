/*
 * Shows open vouchers in a RecyclerView, with the ListAdapter diffing each submitted list through
 * OpenVoucherDiffCallback. Each row is inflated through data binding and then filled by bind.
 * Clicks on a row go through the adapter's nullable listener property, which is read at click
 * time, so a listener set after the rows are bound still applies.
 */
package com.norlelio.mall.pyramid4.rewards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlelio.mall.pyramid4.databinding.ItemOpenVoucherBinding
import com.norlelio.mall.pyramid4.models.OpenVoucher

class OpenVoucherRecyclerAdapter() :
    ListAdapter<OpenVoucher, OpenVoucherRecyclerAdapter.OpenVoucherViewHolder>(
        OpenVoucherDiffCallback()
    ) {
    /**
     * A property and a function share this name. While it is null, row clicks do nothing.
     */
    var setOnItemClickListener: ((item: OpenVoucher) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpenVoucherViewHolder {
        return OpenVoucherViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: OpenVoucherViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, this)
    }

    /**
     * Calling this with no argument clears the listener.
     */
    fun setOnItemClickListener(listener: ((item: OpenVoucher) -> Unit)? = null) {
        setOnItemClickListener = listener
    }


    class OpenVoucherViewHolder private constructor(val binding: ItemOpenVoucherBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: OpenVoucher, adapter: OpenVoucherRecyclerAdapter) {
            binding.voucher = item
            // Applies the new voucher at once rather than on the next frame, so a recycled row
            // never shows the previous item's values.
            binding.executePendingBindings()

            // The collected label is shown only when the voucher can't be collected.
            binding.tvCollected.isGone = item.isCollectable

            binding.cvParent.setOnClickListener {
                adapter.setOnItemClickListener?.invoke(item)
            }
        }

        companion object {
            fun from(parent: ViewGroup): OpenVoucherViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView adds the row view itself.
                val binding = ItemOpenVoucherBinding.inflate(layoutInflater, parent, false)
                return OpenVoucherViewHolder(binding)
            }
        }
    }
}
