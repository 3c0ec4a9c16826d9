/*
 * Displays Amenity objects as clickable rows in a RecyclerView. ListAdapter diffs each submitted
 * list with AmenityDiffCallback. All rows share the single AmenityViewHolder type. Each bound row
 * sends its click to the adapter's listener, which is read at click time, so the listener can be
 * set either before or after binding.
 */
package com.norlelio.mall.pyramid4.amenities

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.norlelio.mall.pyramid4.databinding.ItemAmenityBinding
import com.norlelio.mall.pyramid4.models.Amenity

class AmenityRecyclerAdapter : ListAdapter<Amenity, AmenityRecyclerAdapter.AmenityViewHolder>(AmenityDiffCallback()) {

    /**
     * Each row's click handler reads this property; while it is null, clicks do nothing.
     */
    var setOnItemClickListener: ((Amenity) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmenityViewHolder {
        return AmenityViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: AmenityViewHolder, position: Int) {
       holder.bind(getItem(position), this)
    }

    /**
     * Calling this with no argument clears the listener, because the parameter defaults to null.
     */
    fun setOnItemClickListener(listener: ((Amenity) -> Unit)? = null){
        setOnItemClickListener = listener
    }

    class AmenityViewHolder private constructor(val binding: ItemAmenityBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Amenity, adapter: AmenityRecyclerAdapter) {
            binding.amenity = item
            binding.executePendingBindings()

            binding.cvParent.setOnClickListener { adapter.setOnItemClickListener?.invoke(item)  }
        }

        companion object {
            fun from(parent: ViewGroup): AmenityViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemAmenityBinding.inflate(layoutInflater, parent, false)

                return AmenityViewHolder(binding)
            }
        }
    }
}
