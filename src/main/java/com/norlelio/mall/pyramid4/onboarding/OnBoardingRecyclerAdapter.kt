/*
 * Turns a list of drawable resource ids into pager pages, one per id, in list order.
 * onCreateViewHolder inflates an ItemImageBinding through ImageViewHolder.from, and
 * onBindViewHolder passes the id at that position to bind, which sets the binding's res variable.
 */
package com.norlelio.mall.pyramid4.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.norlelio.mall.pyramid4.databinding.ItemImageBinding

/**
 * Pages of the onboarding pager: one full image each.
 */
class OnBoardingRecyclerAdapter(@DrawableRes private val images: List<Int>) :
    RecyclerView.Adapter<OnBoardingRecyclerAdapter.ImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder =
        ImageViewHolder.from(parent)

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(images[position])
    }

    override fun getItemCount(): Int = images.size

    class ImageViewHolder private constructor(private val binding: ItemImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(@DrawableRes res: Int) {
            binding.res = res
            // Applies res to the views now rather than on the next frame, so a recycled page does
            // not briefly show its previous image.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ImageViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToParent is false because RecyclerView adds the row view to the parent
                // itself.
                val binding = ItemImageBinding.inflate(layoutInflater, parent, false)
                return ImageViewHolder(binding)
            }
        }
    }
}
