/*
 * Turns four search result lists into one flat, sectioned RecyclerView list and renders it.
 * addList builds the rows, a header and then a short preview of items for each non-empty section,
 * and hands them to ListAdapter, which diffs them against the previous list with
 * UniversalSearchDiffCallback. getItemViewType maps each row subclass to a view type code,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder casts the row back and
 * calls that holder's bind. Holders read the adapter's showCount flag and call its nullable
 * callbacks on clicks, so the host wires behavior by assigning those properties.
 */
package com.norlelio.mall.pyramid4.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.databinding.ItemEventBinding
import com.norlelio.mall.pyramid4.databinding.ItemOpenVoucherBinding
import com.norlelio.mall.pyramid4.databinding.ItemPromotionBinding
import com.norlelio.mall.pyramid4.databinding.ItemShopBinding
import com.norlelio.mall.pyramid4.databinding.ItemUniversalSearchHeaderBinding
import com.norlelio.mall.pyramid4.models.Event
import com.norlelio.mall.pyramid4.models.Location
import com.norlelio.mall.pyramid4.models.OpenVoucher
import com.norlelio.mall.pyramid4.models.Promotion
import com.norlelio.mall.pyramid4.utils.getStringSafely

private const val ITEM_PROMOTION_HEADER = 1
private const val ITEM_PROMOTION = 2
private const val ITEM_VOUCHER_HEADER = 3
private const val ITEM_VOUCHER = 4
private const val ITEM_EVENT_HEADER = 5
private const val ITEM_EVENT = 6
private const val ITEM_SHOP_HEADER = 7
private const val ITEM_SHOP = 8

class UniversalSearchAdapter : ListAdapter<DataUniversalSearchItem, RecyclerView.ViewHolder>(UniversalSearchDiffCallback()) {
    /**
     * Callbacks assigned by the host: each see-all callback receives the section header's title,
     * and each item callback receives the clicked model. While a callback is null, its click does
     * nothing.
     */
    var onPromoSeeAll: ((String) -> Unit)? = null
    var onPromotionItemClick: ((Promotion) -> Unit)? = null
    var onVoucherSeeAll: ((String) -> Unit)? = null
    var onVoucherItemClick: ((OpenVoucher) -> Unit)? = null
    var onEventSeeAll: ((String) -> Unit)? = null
    var onEventItemClick: ((Event) -> Unit)? = null
    var onShopSeeAll: ((String) -> Unit)? = null
    var onShopItemClick: ((Location) -> Unit)? = null
    /**
     * Header holders read this at bind time to choose between the plain and the counted see-all
     * label; each call to addList overwrites it.
     */
    var showCount = false

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; the two
     * must stay in step, with one code per row subclass.
     */
    companion object {
        private const val PROMOTION_HEADER_ITEM_VIEW_TYPE = 1
        private const val PROMOTION_ITEM_VIEW_TYPE = 2
        private const val VOUCHER_HEADER_ITEM_VIEW_TYPE = 3
        private const val VOUCHER_ITEM_VIEW_TYPE = 4
        private const val EVENT_HEADER_ITEM_VIEW_TYPE = 5
        private const val EVENT_ITEM_VIEW_TYPE = 6
        private const val SHOP_HEADER_ITEM_VIEW_TYPE = 7
        private const val SHOP_ITEM_VIEW_TYPE = 8
    }

    /**
     * Creates the holder for a view type code, and throws for any code outside these eight, so
     * adding a view type means adding a branch here too.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PROMOTION_HEADER_ITEM_VIEW_TYPE -> PromotionHeaderViewHolder.from(parent)
            PROMOTION_ITEM_VIEW_TYPE -> PromotionViewHolder.from(parent)
            VOUCHER_HEADER_ITEM_VIEW_TYPE -> VoucherHeaderViewHolder.from(parent)
            VOUCHER_ITEM_VIEW_TYPE -> VoucherViewHolder.from(parent)
            EVENT_HEADER_ITEM_VIEW_TYPE -> EventHeaderViewHolder.from(parent)
            EVENT_ITEM_VIEW_TYPE -> EventViewHolder.from(parent)
            SHOP_HEADER_ITEM_VIEW_TYPE -> ShopHeaderViewHolder.from(parent)
            SHOP_ITEM_VIEW_TYPE -> ShopViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * The when is exhaustive over the sealed row type, so a new row subclass will not compile
     * until it is mapped here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is DataUniversalSearchItem.PromotionHeaderItem -> PROMOTION_HEADER_ITEM_VIEW_TYPE
            is DataUniversalSearchItem.PromotionItem -> PROMOTION_ITEM_VIEW_TYPE
            is DataUniversalSearchItem.VoucherHeaderItem -> VOUCHER_HEADER_ITEM_VIEW_TYPE
            is DataUniversalSearchItem.VoucherItem -> VOUCHER_ITEM_VIEW_TYPE
            is DataUniversalSearchItem.EventHeaderItem -> EVENT_HEADER_ITEM_VIEW_TYPE
            is DataUniversalSearchItem.EventItem -> EVENT_ITEM_VIEW_TYPE
            is DataUniversalSearchItem.ShopHeaderItem -> SHOP_HEADER_ITEM_VIEW_TYPE
            is DataUniversalSearchItem.ShopItem -> SHOP_ITEM_VIEW_TYPE
        }
    }

    /**
     * Dispatches on the holder's class and casts the row at the same position to the matching
     * subclass. The cast holds because onCreateViewHolder built this holder from the view type
     * that getItemViewType derived from that same row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PromotionHeaderViewHolder -> {
                val promotionHeaderItem = getItem(position) as DataUniversalSearchItem.PromotionHeaderItem
                holder.bind(promotionHeaderItem, this)
            }

            is PromotionViewHolder -> {
                val promotionItem = getItem(position) as DataUniversalSearchItem.PromotionItem
                holder.bind(promotionItem, this)
            }

            is VoucherHeaderViewHolder -> {
                val voucherHeaderItem = getItem(position) as DataUniversalSearchItem.VoucherHeaderItem
                holder.bind(voucherHeaderItem, this)
            }

            is VoucherViewHolder -> {
                val voucherItem = getItem(position) as DataUniversalSearchItem.VoucherItem
                holder.bind(voucherItem, this)
            }

            is EventHeaderViewHolder -> {
                val eventHeaderItem = getItem(position) as DataUniversalSearchItem.EventHeaderItem
                holder.bind(eventHeaderItem, this)
            }

            is EventViewHolder -> {
                val eventItem = getItem(position) as DataUniversalSearchItem.EventItem
                holder.bind(eventItem, this)
            }

            is ShopHeaderViewHolder -> {
                val shopHeaderItem = getItem(position) as DataUniversalSearchItem.ShopHeaderItem
                holder.bind(shopHeaderItem, this)
            }

            is ShopViewHolder -> {
                val shopItem = getItem(position) as DataUniversalSearchItem.ShopItem
                holder.bind(shopItem, this)
            }
        }
    }

    /**
     * Rebuilds the whole list from the four result lists in a fixed order: Deals, Rewards, Events,
     * Shops. A section appears only when its list is non-empty. Its header carries the full list
     * size, but only the first two items (four for shops) become rows. Example: 5 promotions, no
     * vouchers, 1 event and 6 shops give header(5), 2 promotions, header(1), 1 event, header(6)
     * and 4 shops, for 10 rows.
     */
    fun addList(
        promotions: List<Promotion>,
        vouchers: List<OpenVoucher>,
        events: List<Event>,
        shops: List<Location>,
        showCount: Boolean
    ) {
        val newList: MutableList<DataUniversalSearchItem> = ArrayList()
        if (promotions.isNotEmpty()) {
            // Header titles are literal strings that also set the header ids, so renaming a title
            // changes that header's id.
            val promotionHeaderItem = DataUniversalSearchItem.PromotionHeaderItem("Deals", promotions.size)
            newList.add(promotionHeaderItem)
            for (item in promotions.take(2)) {
                val promotionItem = DataUniversalSearchItem.PromotionItem(item)
                newList.add(promotionItem)
            }
        }

        if (vouchers.isNotEmpty()) {
            val voucherHeaderItem = DataUniversalSearchItem.VoucherHeaderItem("Rewards", vouchers.size)
            newList.add(voucherHeaderItem)
            for (item in vouchers.take(2)) {
                val voucherItem = DataUniversalSearchItem.VoucherItem(item)
                newList.add(voucherItem)
            }
        }

        if (events.isNotEmpty()) {
            val eventHeaderItem = DataUniversalSearchItem.EventHeaderItem("Events", events.size)
            newList.add(eventHeaderItem)
            for (item in events.take(2)) {
                val eventItem = DataUniversalSearchItem.EventItem(item)
                newList.add(eventItem)
            }
        }

        if (shops.isNotEmpty()) {
            val shopHeaderItem = DataUniversalSearchItem.ShopHeaderItem("Shops", shops.size)
            newList.add(shopHeaderItem)
            // Shops preview four items, which matches the size > 4 test in ShopHeaderViewHolder.
            for (item in shops.take(4)) {
                val shopItem = DataUniversalSearchItem.ShopItem(item)
                newList.add(shopItem)
            }
        }
        // Assigned before submitList so that holders bound for the new list read the new flag.
        this.showCount = showCount
        submitList(newList)
    }

    class PromotionHeaderViewHolder private constructor(private val binding: ItemUniversalSearchHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Binds a section header. The label uses the counted text when showCount is set. The
         * see-all button appears only when the section holds more items than its two preview rows:
         * 3 promotions show the button, 2 hide it. A click passes the header title to
         * onPromoSeeAll.
         */
        fun bind(item: DataUniversalSearchItem.PromotionHeaderItem, adapter: UniversalSearchAdapter) {
            binding.title = item.title
            // Applies the title binding now rather than on a later frame, so a recycled view shows
            // the new title at once.
            binding.executePendingBindings()

            val seeAllCount = getStringSafely(R.string.see_all_count, item.size)
            val seeAll = getStringSafely(R.string.see_all)
            binding.btnSeeAll.text = if (adapter.showCount) seeAllCount else seeAll

            binding.btnSeeAll.visibility = if (item.size > 2) View.VISIBLE else View.GONE
            // Each bind replaces the previous listener, so a recycled header reports its current
            // title.
            binding.btnSeeAll.setOnClickListener {
                adapter.onPromoSeeAll?.invoke(item.title)
            }
        }

        companion object {
            /**
             * Inflates with attachToRoot false, because RecyclerView attaches the item view
             * itself.
             */
            fun from(parent: ViewGroup): PromotionHeaderViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemUniversalSearchHeaderBinding.inflate(layoutInflater, parent, false)

                return PromotionHeaderViewHolder(binding)
            }
        }
    }

    class PromotionViewHolder private constructor(private val binding: ItemPromotionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DataUniversalSearchItem.PromotionItem, adapter: UniversalSearchAdapter) {
            binding.promotion = item.promotion
            binding.executePendingBindings()
            // Tapping the card passes the bound promotion to onPromotionItemClick.
            binding.cvParent.setOnClickListener {
                adapter.onPromotionItemClick?.invoke(item.promotion)
            }
        }

        companion object {
            fun from(parent: ViewGroup): PromotionViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemPromotionBinding.inflate(layoutInflater, parent, false)

                return PromotionViewHolder(binding)
            }
        }
    }

    class VoucherHeaderViewHolder private constructor(private val binding: ItemUniversalSearchHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Uses the same header logic as the promotion header, with the two-item threshold, and
         * reports clicks through onVoucherSeeAll.
         */
        fun bind(item: DataUniversalSearchItem.VoucherHeaderItem, adapter: UniversalSearchAdapter) {
            binding.title = item.title
            binding.executePendingBindings()

            val seeAllCount = getStringSafely(R.string.see_all_count, item.size)
            val seeAll = getStringSafely(R.string.see_all)
            binding.btnSeeAll.text = if (adapter.showCount) seeAllCount else seeAll

            binding.btnSeeAll.visibility = if (item.size > 2) View.VISIBLE else View.GONE
            binding.btnSeeAll.setOnClickListener {
                adapter.onVoucherSeeAll?.invoke(item.title)
            }
        }

        companion object {
            fun from(parent: ViewGroup): VoucherHeaderViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemUniversalSearchHeaderBinding.inflate(layoutInflater, parent, false)

                return VoucherHeaderViewHolder(binding)
            }
        }
    }

    class VoucherViewHolder private constructor(private val binding: ItemOpenVoucherBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DataUniversalSearchItem.VoucherItem, adapter: UniversalSearchAdapter) {
            binding.voucher = item.voucher
            binding.executePendingBindings()
            // Shows the collected label for vouchers that are not collectable and hides it
            // otherwise. It is set on every bind because holders are reused.
            binding.tvCollected.visibility = if (!item.voucher.isCollectable) View.VISIBLE else View.GONE
            binding.cvParent.setOnClickListener {
                adapter.onVoucherItemClick?.invoke(item.voucher)
            }
        }

        companion object {
            fun from(parent: ViewGroup): VoucherViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemOpenVoucherBinding.inflate(layoutInflater, parent, false)

                return VoucherViewHolder(binding)
            }
        }
    }

    class EventHeaderViewHolder private constructor(private val binding: ItemUniversalSearchHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Uses the same header logic with the two-item threshold; clicks go to onEventSeeAll.
         */
        fun bind(item: DataUniversalSearchItem.EventHeaderItem, adapter: UniversalSearchAdapter) {
            binding.title = item.title
            binding.executePendingBindings()

            val seeAllCount = getStringSafely(R.string.see_all_count, item.size)
            val seeAll = getStringSafely(R.string.see_all)
            binding.btnSeeAll.text = if (adapter.showCount) seeAllCount else seeAll

            binding.btnSeeAll.visibility = if (item.size > 2) View.VISIBLE else View.GONE
            binding.btnSeeAll.setOnClickListener {
                adapter.onEventSeeAll?.invoke(item.title)
            }
        }

        companion object {
            fun from(parent: ViewGroup): EventHeaderViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemUniversalSearchHeaderBinding.inflate(layoutInflater, parent, false)

                return EventHeaderViewHolder(binding)
            }
        }
    }

    class EventViewHolder private constructor(private val binding: ItemEventBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DataUniversalSearchItem.EventItem, adapter: UniversalSearchAdapter) {
            binding.event = item.event
            binding.executePendingBindings()
            binding.cvParent.setOnClickListener {
                adapter.onEventItemClick?.invoke(item.event)
            }
        }

        companion object {
            fun from(parent: ViewGroup): EventViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemEventBinding.inflate(layoutInflater, parent, false)

                return EventViewHolder(binding)
            }
        }
    }

    class ShopHeaderViewHolder private constructor(private val binding: ItemUniversalSearchHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Uses a threshold of four to match the four shop preview rows: 5 shops show the button, 4
         * hide it.
         */
        fun bind(item: DataUniversalSearchItem.ShopHeaderItem, adapter: UniversalSearchAdapter) {
            binding.title = item.title
            binding.executePendingBindings()

            val seeAllCount = getStringSafely(R.string.see_all_count, item.size)
            val seeAll = getStringSafely(R.string.see_all)
            binding.btnSeeAll.text = if (adapter.showCount) seeAllCount else seeAll

            binding.btnSeeAll.visibility = if (item.size > 4) View.VISIBLE else View.GONE
            binding.btnSeeAll.setOnClickListener {
                adapter.onShopSeeAll?.invoke(item.title)
            }
        }

        companion object {
            fun from(parent: ViewGroup): ShopHeaderViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemUniversalSearchHeaderBinding.inflate(layoutInflater, parent, false)

                return ShopHeaderViewHolder(binding)
            }
        }
    }

    class ShopViewHolder private constructor(private val binding: ItemShopBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DataUniversalSearchItem.ShopItem, adapter: UniversalSearchAdapter) {
            binding.shop = item.shop
            binding.executePendingBindings()
            // setPadding takes raw pixels, so this inset is five pixels on every screen density.
            binding.clParent.setPadding(5, 5, 5, 5)
            // Both badges are set on every bind so that a reused row does not keep the icons of a
            // previous shop.
            binding.ivPromo.visibility = if (item.shop.hasPromotion) View.VISIBLE else View.GONE
            binding.ivVoucher.visibility = if (item.shop.hasVoucher) View.VISIBLE else View.GONE
            binding.clParent.setOnClickListener {
                adapter.onShopItemClick?.invoke(item.shop)
            }
        }

        companion object {
            fun from(parent: ViewGroup): ShopViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemShopBinding.inflate(layoutInflater, parent, false)

                return ShopViewHolder(binding)
            }
        }
    }
}

/**
 * Rows match across updates by id alone, so a header with an unchanged title counts as the same
 * row even when its count changes; areContentsTheSame then decides whether that row is rebound.
 */
class UniversalSearchDiffCallback : DiffUtil.ItemCallback<DataUniversalSearchItem>() {
    override fun areItemsTheSame(oldItem: DataUniversalSearchItem, newItem: DataUniversalSearchItem): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Compares the rows with equals; when this returns false, ListAdapter rebinds the row at its
     * position.
     */
    override fun areContentsTheSame(oldItem: DataUniversalSearchItem, newItem: DataUniversalSearchItem): Boolean {
        return oldItem == newItem
    }
}
