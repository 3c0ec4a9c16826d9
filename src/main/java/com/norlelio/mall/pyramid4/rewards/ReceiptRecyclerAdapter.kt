/*
 * Lists receipts through ListAdapter, which diffs each submitted list with ReceiptDiffCallback.
 * Each holder binds its receipt, sets a status icon and sends row taps to the adapter's
 * onItemClick. The callback is read when the tap happens, so it can be assigned after rows are
 * bound.
 */
package com.norlelio.mall.pyramid4.rewards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.databinding.ItemReceiptBinding
import com.norlelio.mall.pyramid4.models.Receipt
import com.norlelio.mall.pyramid4.utils.loadImage

class ReceiptRecyclerAdapter :
    ListAdapter<Receipt, ReceiptRecyclerAdapter.ReceiptViewHolder>(ReceiptDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptViewHolder {
        return ReceiptViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ReceiptViewHolder, position: Int) {
        // Passing the adapter lets the holder read the current onItemClick when the row is tapped.
        holder.bind(getItem(position), this)
    }

    /**
     * While this is null, tapping a row does nothing.
     */
    var onItemClick: ((Receipt) -> Unit)? = null

    class ReceiptViewHolder private constructor(private val binding: ItemReceiptBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Receipt, adapter: ReceiptRecyclerAdapter) {
            binding.receipt = item
            // Applies the binding now, so a recycled row does not show its previous receipt until
            // the next frame.
            binding.executePendingBindings()

            // Uses the same code-to-icon mapping as the details screen; other codes leave the icon
            // as it was.
            when (item.processingStatus) {
                0, 3, 7 -> binding.ivStatus.loadImage(R.drawable.ic_receipt_processing)
                1, 5 -> binding.ivStatus.loadImage(R.drawable.ic_receipt_success)
                2, 4, 6 -> binding.ivStatus.loadImage(R.drawable.ic_receipt_fail)
            }

            binding.clParent.setOnClickListener {
                adapter.onItemClick?.invoke(item)
            }
        }

        companion object {
            fun from(parent: ViewGroup): ReceiptViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView adds the row view itself.
                val binding = ItemReceiptBinding.inflate(layoutInflater, parent, false)

                return ReceiptViewHolder(binding)
            }
        }
    }
}
