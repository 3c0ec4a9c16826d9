/*
 * DiffUtil callback that treats Amenity rows with the same itemCode as one item and rebinds a row
 * when equals differs.
 */
package com.norlelio.mall.pyramid4.amenities

import androidx.recyclerview.widget.DiffUtil
import com.norlelio.mall.pyramid4.models.Amenity

class AmenityDiffCallback : DiffUtil.ItemCallback<Amenity>() {

    override fun areItemsTheSame(oldItem: Amenity, newItem: Amenity): Boolean {
        // Two amenities with the same itemCode count as one row, even if their other fields
        // differ.
        return oldItem.itemCode == newItem.itemCode
    }

    override fun areContentsTheSame(oldItem: Amenity, newItem: Amenity): Boolean {
        return oldItem == newItem
    }
}
