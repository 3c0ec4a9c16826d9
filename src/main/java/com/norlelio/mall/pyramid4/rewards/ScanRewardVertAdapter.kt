/*
 * Shows ScanReward items in a vertical list. Each row is inflated through data binding, gets its
 * item in bind, and passes taps on its cvParent card to the adapter's setOnItemClickListener
 * callback. ScanRewardDiffCallback lets ListAdapter work out which rows changed when a new list is
 * submitted.
 */
package com.norlelio.mall.pyramid4.rewards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlelio.mall.pyramid4.databinding.ItemScanRewardListBinding
import com.norlelio.mall.pyramid4.models.ScanReward

class ScanRewardVertAdapter : ListAdapter<ScanReward, ScanRewardVertAdapter.ScanRewardViewHolder>(
    ScanRewardDiffCallback()
) {

    /**
     * Set in onAttachedToRecyclerView; because it is lateinit, reading it before the adapter is
     * attached throws.
     */
    lateinit var recyclerView: RecyclerView

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScanRewardViewHolder {
        return ScanRewardViewHolder.from(parent)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: ScanRewardViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, this)
    }

    /**
     * Optional tap callback, where null means taps do nothing. It is read when a tap happens, not
     * when the row is bound, so replacing it later still affects rows already on screen.
     */
    var setOnItemClickListener: ((item: ScanReward) -> Unit)? = null

    fun setOnItemClickListener(listener: ((item: ScanReward) -> Unit)? = null) {
        setOnItemClickListener = listener
    }

    class ScanRewardViewHolder private constructor(val binding: ItemScanRewardListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ScanReward, adapter: ScanRewardVertAdapter) {
            binding.scanReward = item
            binding.executePendingBindings()

            binding.cvParent.setOnClickListener {
                adapter.setOnItemClickListener?.invoke(item)
            }
        }

        companion object {
            fun from(parent: ViewGroup): ScanRewardViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // Passing false for attachToParent leaves it to the RecyclerView to add the row
                // view itself.
                val binding = ItemScanRewardListBinding.inflate(inflater, parent, false)
                return ScanRewardViewHolder(binding)
            }
        }
    }
}
