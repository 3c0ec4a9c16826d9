/*
 * Turns a list of AmenityHistory entries into RecyclerView rows, with an optional header row
 * placed first. addList wraps each entry in a DataAmenityHistoryItem and submits the new list.
 * ListAdapter then diffs that list with AmenityHistoryDiffCallback. getItemViewType maps each item
 * to one of two view-type constants, and onCreateViewHolder and onBindViewHolder build and fill
 * the matching holder. The click callbacks are stored on the adapter, and the holders read them
 * only when a click happens.
 */
package com.norlelio.mall.pyramid4.amenities

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.norlelio.mall.pyramid4.databinding.ItemAmenityHeaderBinding
import com.norlelio.mall.pyramid4.databinding.ItemAmenityHistoryBinding
import com.norlelio.mall.pyramid4.models.AmenityHistory

/**
 * These are the view-type ids that getItemViewType returns and onCreateViewHolder switches on, so
 * they only need to differ from each other.
 */
private const val ITEM_AMENITY_HEADER = 1
private const val ITEM_AMENITY = 2

class AmenityHistoryRecyclerAdapter : ListAdapter<DataAmenityHistoryItem, RecyclerView.ViewHolder>(AmenityHistoryDiffCallback()) {

    /**
     * Both callbacks are looked up at click time, so they can be set or replaced after rows are
     * bound; while a callback is null, clicks do nothing.
     */
    var onAmenityItemClick: ((AmenityHistory) -> Unit)? = null
    var onMapClick: ((View) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_AMENITY_HEADER -> AmenityHeaderViewHolder.from(parent)
            ITEM_AMENITY -> AmenityViewHolder.from(parent)
            else -> {
                // getItemViewType only returns the two constants above, so any other value
                // reaching this branch throws.
                throw ClassCastException("Unknown viewType ${viewType}")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        // No else branch is needed because both subtypes are covered; adding a new subtype stops
        // this from compiling until it is handled here.
        return when (item) {
            is DataAmenityHistoryItem.AmenityHeaderItem -> ITEM_AMENITY_HEADER
            is DataAmenityHistoryItem.AmenityItem -> ITEM_AMENITY
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast to AmenityItem holds because getItemViewType gives the AmenityViewHolder type
        // only to AmenityItem rows; the header row is bound without any item.
        when (holder) {
            is AmenityHeaderViewHolder -> holder.bind(this)
            is AmenityViewHolder -> holder.bind(getItem(position) as DataAmenityHistoryItem.AmenityItem, this)
        }
    }

    fun addList(amenities: List<AmenityHistory>?) {

        // A null list returns early, so the rows already shown stay as they are instead of being
        // cleared.
        if (amenities == null) return

        val historyItemsList = mutableListOf<DataAmenityHistoryItem>()

        // A header row is shown first when any entry is a booking
        val hasBookings = amenities.any { it.isBooking }
        // For example, three entries with one booking give four rows with the header first, while
        // three entries with no booking give three rows.
        if (hasBookings) historyItemsList.add(DataAmenityHistoryItem.AmenityHeaderItem("Header"))
        historyItemsList.addAll(amenities.map { DataAmenityHistoryItem.AmenityItem(it) })

        submitList(historyItemsList)
    }

    class AmenityViewHolder private constructor(private val binding: ItemAmenityHistoryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DataAmenityHistoryItem.AmenityItem, adapter: AmenityHistoryRecyclerAdapter) {
            binding.amenity = item.amenity
            // Runs the pending binding now instead of on the next frame, so a recycled row does
            // not briefly show the previous amenity.
            binding.executePendingBindings()

            binding.cvParent.setOnClickListener { adapter.onAmenityItemClick?.invoke(item.amenity) }
        }

        companion object {
            fun from(parent: ViewGroup): AmenityViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemAmenityHistoryBinding.inflate(layoutInflater, parent, false)

                return AmenityViewHolder(binding)
            }
        }
    }

    class AmenityHeaderViewHolder private constructor(private val binding: ItemAmenityHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(adapter: AmenityHistoryRecyclerAdapter) {
            // Only the button gets a listener, and it passes the clicked button view to
            // onMapClick.
            binding.btnShop.setOnClickListener { adapter.onMapClick?.invoke(it) }
        }

        companion object {
            fun from(parent: ViewGroup): AmenityHeaderViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemAmenityHeaderBinding.inflate(layoutInflater, parent, false)

                return AmenityHeaderViewHolder(binding)
            }
        }
    }
}
