/*
 * Binds system codes to RecyclerView rows with ListAdapter diffing, in a mode chosen by whether
 * selectedItems is null. With no selection list, a row tap goes to the single-item listener.
 * Otherwise the tap toggles that code by key in selectedItems, updates the row's check mark and
 * passes the list to the multi-item listener. The two-argument submitList copies the selection
 * first, so the caller's list is never mutated.
 */
package com.norlelio.mall.pyramid4.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.norlelio.mall.pyramid4.databinding.ItemSystemCodeBinding
import com.norlelio.mall.pyramid4.models.SystemCode

class SystemCodeRecyclerAdapter : ListAdapter<SystemCode, SystemCodeRecyclerAdapter.SystemCodeViewHolder>(
    SystemCodeDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SystemCodeViewHolder.from(parent)

    override fun onBindViewHolder(holder: SystemCodeViewHolder, position: Int) = holder.bind(getItem(position), this)

    class SystemCodeViewHolder private constructor(private val binding: ItemSystemCodeBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item : SystemCode, adapter: SystemCodeRecyclerAdapter) {
            binding.systemCode = item
            binding.executePendingBindings()
            // Matching is by key, so a different instance with the same key still shows as
            // checked.
            binding.ivCheck.visibility = if (adapter.selectedItems?.any { it.key == item.key } == true) View.VISIBLE else View.GONE
            binding.clParent.setOnClickListener {
                if (null == adapter.selectedItems) {
                    adapter.setOnItemClickListener?.invoke(item)
                } else {
                    // Only this row's check mark changes; the row is not rebound.
                    binding.ivCheck.visibility = if (adapter.updateSelectedItems(item)) View.VISIBLE else View.GONE
                }
            }
        }

        companion object {
            fun from(parent: ViewGroup) : SystemCodeViewHolder {
                return ItemSystemCodeBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
                    SystemCodeViewHolder(this)
                }
            }
        }
    }

    var selectedItems : MutableList<SystemCode>? = null

    // Toggles the item in the selection and returns whether it is now selected
    private fun updateSelectedItems(s : SystemCode) : Boolean {
        selectedItems?.apply {
            // removeIf returns true when a match was dropped; only otherwise is the item added.
            // With selection [A], tapping A leaves [] and tapping B gives [A, B].
            if (!removeIf { it.key == s.key }) add(s)
            // The listener gets the live mutable list, not a snapshot.
            setOnItemsClickListener?.invoke(this)
        }
        // This is false when there is no selection list.
        return selectedItems?.any { it.key == s.key } ?: false
    }

    var setOnItemClickListener : ((SystemCode) -> Unit)? = null

    fun setOnItemClickListener(listener: ((SystemCode) -> Unit)? = null) { setOnItemClickListener = listener }

    var setOnItemsClickListener : ((List<SystemCode>) -> Unit)? = null

    fun setOnItemsClickListener(listener: ((List<SystemCode>) -> Unit)? = null) { setOnItemsClickListener = listener }

    fun submitList(list: List<SystemCode>?, selectedItems: List<SystemCode>?) {
        // The selection is set before the list is submitted, so rows bound from the new list check
        // against it.
        this.selectedItems = selectedItems?.toMutableList()
        submitList(list)
    }

}
