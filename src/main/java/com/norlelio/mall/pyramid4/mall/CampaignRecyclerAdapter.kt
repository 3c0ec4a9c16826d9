package com.norlelio.mall.pyramid4.mall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlelio.mall.pyramid4.databinding.ItemCampaignBinding
import com.norlelio.mall.pyramid4.models.Campaign

/**
 * An adapter class that essentially supplies a RecyclerView with the correct number and
 * type of ViewHolders.
 */
class CampaignRecyclerAdapter :
    ListAdapter<Campaign, CampaignRecyclerAdapter.CampaignViewHolder>(CampaignDiffCallback()) {

    var setOnItemClickListener: ((campaign: Campaign) -> Unit)? = null

    /**
     * This method gets called when there aren't enough holders to fill the screen. Returning
     * a View holder that you can add it to.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignViewHolder {
        return CampaignViewHolder.from(parent)
    }

    /**
     * This method gets called when a holder is assigned to the data at the given position.
     */
    override fun onBindViewHolder(holder: CampaignViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, this)
    }

    /**
     * Calling with no argument clears the listener.
     */
    fun setOnItemClickListener(listener: ((campaign: Campaign) -> Unit)? = null) {
        setOnItemClickListener = listener
    }

    /**
     * Where a single row (ViewHolder) references it's layout.
     */
    class CampaignViewHolder private constructor(val binding: ItemCampaignBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Campaign, adapter: CampaignRecyclerAdapter) {
            binding.campaign = item
            // Applies the new campaign right away so a recycled row does not show the previous
            // item's data until the next frame.
            binding.executePendingBindings()
            binding.cvParent.setOnClickListener {
                // The listener is read when the row is clicked, not when it is bound, so a
                // listener set after binding still applies. While it is null, clicks do nothing.
                adapter.setOnItemClickListener?.invoke(item)
            }
        }

        /**
         * A factory method. Move parent logic into this method so the main
         * view doesn't need to know about it.
         */
        companion object {
            fun from(parent: ViewGroup): CampaignViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // Parent supplies layout params; false because RecyclerView attaches the row
                // itself.
                val binding = ItemCampaignBinding.inflate(layoutInflater, parent, false)
                return CampaignViewHolder(binding)
            }
        }
    }
}

class CampaignDiffCallback : DiffUtil.ItemCallback<Campaign>() {
    override fun areItemsTheSame(oldItem: Campaign, newItem: Campaign): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Campaign, newItem: Campaign): Boolean {
        return oldItem == newItem
    }
}
