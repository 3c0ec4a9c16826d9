/*
 * Shows collected vouchers in a RecyclerView list, and ListAdapter diffs each submitted list
 * through CollectedVoucherDiffCallback. Each row's view holder is inflated by from. Then bind
 * fills the data-binding variable and switches views by whether the voucher is active. Row taps
 * read the adapter's setOnItemClickListener property at click time, so a listener set after
 * binding still applies.
 */
package com.norlelio.mall.pyramid4.rewards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlelio.mall.pyramid4.databinding.ItemCollectedVoucherBinding
import com.norlelio.mall.pyramid4.models.CollectedVoucher
import com.norlelio.mall.pyramid4.utils.grayOut

class CollectedVoucherRecyclerAdapter() : ListAdapter<CollectedVoucher, CollectedVoucherRecyclerAdapter.CollectedVoucherViewHolder>(CollectedVoucherDiffCallback()) {

    /**
     * Held as a nullable property; while it is null, row taps do nothing.
     */
    var setOnItemClickListener : ((CollectedVoucher)->Unit)? = null

    /**
     * The argument defaults to null, so calling this with no argument clears the listener.
     */
    fun setOnItemClickListener( listener : ((CollectedVoucher)->Unit)? = null) {
        setOnItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectedVoucherViewHolder {
        return CollectedVoucherViewHolder.from(parent)
    }
    override fun onBindViewHolder(holder: CollectedVoucherViewHolder, position: Int) {
        holder.bind(getItem(position), this)
    }

    class CollectedVoucherViewHolder private constructor(val binding: ItemCollectedVoucherBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: CollectedVoucher,
            adapter: CollectedVoucherRecyclerAdapter
        ) {
            binding.voucher = item
            // Forces the voucher binding to apply at once instead of on the next frame.
            binding.executePendingBindings()
            // Active vouchers show the date and hide the kind. Inactive ones show the kind and
            // leave the date INVISIBLE, which keeps its space in the layout.
            binding.tvKind.visibility = if (item.isActive()) View.GONE else View.VISIBLE
            binding.tvDate.visibility = if (item.isActive()) View.VISIBLE else View.INVISIBLE
            //Fading Location Image
            if (!item.isActive()) binding.ivImage.grayOut() else binding.ivImage.clearColorFilter()
            //Action On Click
            binding.cvParent.setOnClickListener {
                // The listener is looked up on each tap, not captured when the row is bound.
                adapter.setOnItemClickListener?.invoke(item)
            }
        }

        companion object {
            fun from(parent: ViewGroup): CollectedVoucherViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView adds the row view itself.
                val binding =
                    ItemCollectedVoucherBinding.inflate(inflater, parent, false)
                return CollectedVoucherViewHolder(binding)
            }
        }
    }
}
