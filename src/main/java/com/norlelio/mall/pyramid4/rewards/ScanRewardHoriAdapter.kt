/*
 * Shows scan rewards as cards that are each 80% of the list's width and reports card taps through
 * an optional listener. ListAdapter with ScanRewardDiffCallback computes the list changes.
 * onAttachedToRecyclerView must run before any bind, because bind reads the stored RecyclerView to
 * size each card.
 */
package com.norlelio.mall.pyramid4.rewards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlelio.mall.pyramid4.databinding.ItemScanRewardBinding
import com.norlelio.mall.pyramid4.models.ScanReward

class ScanRewardHoriAdapter
: ListAdapter<ScanReward, ScanRewardHoriAdapter.ScanRewardViewHolder>(ScanRewardDiffCallback()) {
    // used to size each item relative to the list width
    lateinit var recyclerView: RecyclerView

    // This property and the function below set the same listener; while it is null, taps are
    // ignored.
    var setOnItemClickListener: ((item: ScanReward) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: ((item: ScanReward) -> Unit)? = null) {
        setOnItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScanRewardViewHolder {
        return ScanRewardViewHolder.from(parent)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // bind reads this field, so binding before attachment would touch an uninitialized
        // lateinit.
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: ScanRewardViewHolder, position: Int) {
        holder.bind(getItem(position), adapter = this)
    }

    class ScanRewardViewHolder private constructor(val binding: ItemScanRewardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ScanReward, adapter: ScanRewardHoriAdapter) {

            val root = binding.root
            val params = root.layoutParams
            // For example, a list 1000 pixels wide gives cards 800 pixels wide; toInt truncates
            // any fraction.
            params.width = (adapter.recyclerView.width * 0.8).toInt()
            root.layoutParams = params

            binding.scanReward = item
            // Applies the new reward immediately so a recycled holder does not briefly show its
            // previous item.
            binding.executePendingBindings()

            binding.cvParent.setOnClickListener {
                // The listener is read at click time, so a listener set after binding still
                // receives taps.
                adapter.setOnItemClickListener?.invoke(item)
            }
        }

        companion object {
            fun from(parent: ViewGroup): ScanRewardViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemScanRewardBinding.inflate(layoutInflater, parent, false)
                return ScanRewardViewHolder(binding)
            }
        }
    }

}
