/*
 * Shows inbox messages in a RecyclerView. ListAdapter compares each submitted list with
 * InboxDiffCallback. Each InboxViewHolder is inflated through from and filled by bind, which reads
 * the adapter's click listener when a row is tapped. Unread messages show a dot and a bold title,
 * and read ones hide the dot and use a normal title.
 */
package com.norlelio.mall.pyramid4.inbox

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.clevertap.android.sdk.inbox.CTInboxMessage
import com.norlelio.mall.pyramid4.databinding.ItemInboxBinding
import com.norlelio.mall.pyramid4.utils.setRelativeDate

class InboxRecyclerAdapter :
    ListAdapter<CTInboxMessage, InboxRecyclerAdapter.InboxViewHolder>(InboxDiffCallback()) {

    /**
     * Read when a row is tapped rather than when it is bound, so a listener set or cleared after
     * binding still takes effect; null means taps do nothing.
     */
    var setOnItemClickListener: ((CTInboxMessage) -> Unit?)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxViewHolder =
        InboxViewHolder.from(parent)

    override fun onBindViewHolder(holder: InboxViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item = item, adapter = this)
    }

    fun setOnItemClickListener(listener: ((CTInboxMessage) -> Unit)? = null) {
        setOnItemClickListener = listener
    }

    class InboxViewHolder private constructor(private val binding: ItemInboxBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CTInboxMessage, adapter: InboxRecyclerAdapter) {
            // Only the first content entry is shown; a message with no contents binds null.
            binding.content = item.inboxMessageContents.firstOrNull()

            // Applies the binding now, so a recycled row shows the new content at once instead of
            // on a later frame.
            binding.executePendingBindings()

            // The message date is multiplied by 1000 before formatting, e.g. 5 becomes 5000.
            binding.tvDate.setRelativeDate(item.date.times(1000L))

            binding.vDot.visibility = if (item.isRead) View.GONE else View.VISIBLE
            binding.tvTitle.setTypeface(
                null,
                if (item.isRead) Typeface.NORMAL else Typeface.BOLD
            )

            binding.clParent.setOnClickListener {
                adapter.setOnItemClickListener?.invoke(item)
            }

        }

        companion object {
            fun from(parent: ViewGroup): InboxViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding =
                    ItemInboxBinding.inflate(layoutInflater, parent, false)
                return InboxViewHolder(binding)
            }
        }
    }
}

class InboxDiffCallback : DiffUtil.ItemCallback<CTInboxMessage>() {
    override fun areItemsTheSame(oldItem: CTInboxMessage, newItem: CTInboxMessage): Boolean {
        return oldItem.messageId == newItem.messageId
    }

    // CTInboxMessage has no equals of its own; the read state is what changes on screen.
    override fun areContentsTheSame(oldItem: CTInboxMessage, newItem: CTInboxMessage): Boolean {
        return oldItem.messageId == newItem.messageId && oldItem.isRead == newItem.isRead
    }
}
