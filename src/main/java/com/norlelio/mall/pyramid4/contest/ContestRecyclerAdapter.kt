/*
 * Shows contests in a RecyclerView, using ContestDiffCallback to diff submitted lists. Each holder
 * binds its contest into the item layout and forwards card taps to the adapter's click callback,
 * which is read at tap time.
 */
package com.norlelio.mall.pyramid4.contest

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.norlelio.mall.pyramid4.databinding.ItemContestBinding
import com.norlelio.mall.pyramid4.models.Contest

class ContestRecyclerAdapter : ListAdapter<Contest, ContestRecyclerAdapter.ContestViewHolder>(ContestDiffCallback()) {

    //region overrides
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContestViewHolder =
            ContestViewHolder.from(parent)

    override fun onBindViewHolder(holder: ContestViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, this)
    }
    //endregion

    //region listener
    var setOnItemClickListener: ((Contest) -> Unit)? = null

    /**
     * Replaces any earlier callback. Calling it with no argument clears the callback, and taps
     * then do nothing.
     */
    fun setOnItemClickListener(listener: ((Contest) -> Unit)? = null) {
        setOnItemClickListener = listener
    }
    //endregion

    class ContestViewHolder private constructor(val binding: ItemContestBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Contest, adapter: ContestRecyclerAdapter) {
            binding.apply {
                binding.contest = item
                // Applies the binding at once so a recycled row doesn't briefly show its previous
                // contest before the next layout pass.
                executePendingBindings()
                // Captures this item but reads the adapter's callback on each tap, so a callback
                // set after binding still takes effect.
                cvParent.setOnClickListener {
                    adapter.setOnItemClickListener?.invoke(item)
                }
            }
        }

        companion object {
            fun from(parent: ViewGroup): ContestViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemContestBinding.inflate(inflater, parent, false)
                return ContestViewHolder(binding)
            }
        }
    }
}
