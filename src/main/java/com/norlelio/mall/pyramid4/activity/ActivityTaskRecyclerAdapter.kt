/*
 * Lists Task items in a RecyclerView and diffs them with ActivityTaskDiffCallback. Each row is
 * bound through data binding, and then its stamp stars are rebuilt from numDone. A tap on a row
 * calls whatever listener the adapter holds at click time, so a later setOnItemClickListener call
 * also applies to rows that are already bound.
 */
package com.norlelio.mall.pyramid4.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.databinding.ItemTaskBinding
import com.norlelio.mall.pyramid4.models.Task
import com.norlelio.mall.pyramid4.utils.toPx

class ActivityTaskRecyclerAdapter(
) : ListAdapter<Task, ActivityTaskRecyclerAdapter.ActivityTaskViewHolder>(
    ActivityTaskDiffCallback()
) {
    /**
     * This public var has the same name as the setter method below, and both set the same
     * listener; null means taps do nothing.
     */
    var setOnItemClickListener: ((Task) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityTaskViewHolder {
        return ActivityTaskViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ActivityTaskViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, this)
    }

    fun setOnItemClickListener(listener: ((Task) -> Unit)? = null) {
        setOnItemClickListener = listener
    }

    class ActivityTaskViewHolder private constructor(val binding: ItemTaskBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Task, adapter: ActivityTaskRecyclerAdapter) {
            binding.task = item
            binding.executePendingBindings()

            // Holders are recycled, so without this clear the stars from a previously bound task
            // would pile up.
            binding.llStamps.removeAllViews()
            val ivLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            )
            // Every star shares this one params object, with a right margin converted by toPx.
            ivLayoutParams.setMargins(0, 0, 16f.toPx(), 0)

            // One active star per completed stamp, followed by a single inactive star
            for (i in 0 until item.numDone) {
                val iv = ImageView(binding.root.context)
                iv.layoutParams = ivLayoutParams
                iv.setImageResource(R.drawable.ic_star_active)
                binding.llStamps.addView(iv)
            }

            // After the loop, numDone 3 gives three active stars plus this inactive one, four
            // images in all; numDone 0 or less gives only this one.
            val iv = ImageView(binding.root.context)
            iv.layoutParams = ivLayoutParams
            iv.setImageResource(R.drawable.ic_star_inactive)
            binding.llStamps.addView(iv)

            binding.cvParent.setOnClickListener {
                adapter.setOnItemClickListener?.invoke(item)
            }
        }

        companion object {
            fun from(parent: ViewGroup): ActivityTaskViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemTaskBinding.inflate(layoutInflater, parent, false)
                return ActivityTaskViewHolder(binding)
            }
        }
    }
}
