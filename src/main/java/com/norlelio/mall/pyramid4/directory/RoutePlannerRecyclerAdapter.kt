/*
 * Turns a current location, a list of planned shop nodes and a list of promotions into one flat
 * list of rows for a route-planner screen, and forwards row taps to callbacks the host sets.
 * addList stores the three inputs and then assigns isAddEnabled, whose setter rebuilds the row
 * list and submits it, so ListAdapter diffs it against the rows on screen. getItemViewType maps
 * each row subtype to one of the ITEM_ constants, onCreateViewHolder maps that constant back to a
 * holder, and onBindViewHolder casts the row to the type that holder expects. Holders read the
 * callbacks from the adapter at click time, so callbacks set after binding still apply.
 */
package com.norlelio.mall.pyramid4.directory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.databinding.ItemRouteAddBinding
import com.norlelio.mall.pyramid4.databinding.ItemRouteDealBinding
import com.norlelio.mall.pyramid4.databinding.ItemRouteSearchBinding
import com.norlelio.mall.pyramid4.databinding.ItemRouteShopBinding
import com.norlelio.mall.pyramid4.databinding.ItemRouteTitleBinding
import com.norlelio.mall.pyramid4.models.Location
import com.norlelio.mall.pyramid4.models.Node
import com.norlelio.mall.pyramid4.models.Promotion
import com.norlelio.mall.pyramid4.utils.getStringSafely

class RoutePlannerRecyclerAdapter : ListAdapter<DataRoutePlannerItem, RecyclerView.ViewHolder>(RoutePlannerDiffCallback()) {
    /**
     * These callbacks are null until the host sets them; every click listener calls them with
     * ?.invoke, so a tap on a row whose callback is unset does nothing.
     */
    var onShowMap : ((View, Node) -> Unit)? = null
    var onAddShop : ((View) -> Unit)? = null
    var onAddPromoShop : ((View, Location) -> Unit)? = null
    var onPromoClick : ((Promotion) -> Unit)? = null
    var onSearchShop : ((View) -> Unit)? = null

    /**
     * These are the last inputs from addList, kept so that a later change to isAddEnabled alone
     * can rebuild the list from them.
     */
    private var current: Node? = null
    private var shops: List<Node>? = null
    private var deals: List<Promotion>? = null
    var isAddEnabled = false
        set(value) {
            field = value
            updateList()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This must cover every constant that getItemViewType can return; any other value throws.
        return when (viewType) {
            ITEM_SEARCH -> RouteSearchViewHolder.from(parent)
            ITEM_SHOP -> RouteShopViewHolder.from(parent)
            ITEM_ADD -> RouteAddViewHolder.from(parent)
            ITEM_TITLE -> RouteTitleViewHolder.from(parent)
            ITEM_DEAL -> RouteDealViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is DataRoutePlannerItem.PlannerItem -> ITEM_SEARCH
            is DataRoutePlannerItem.ShopItem -> ITEM_SHOP
            is DataRoutePlannerItem.AddItem -> ITEM_ADD
            is DataRoutePlannerItem.TitleItem -> ITEM_TITLE
            is DataRoutePlannerItem.DealItem -> ITEM_DEAL
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // RouteTitleViewHolder has no branch here because its row carries no data to bind.
        when(holder) {
            is RouteSearchViewHolder -> holder.bind(getItem(position) as DataRoutePlannerItem.PlannerItem, this)
            is RouteShopViewHolder -> holder.bind(getItem(position) as DataRoutePlannerItem.ShopItem, this)
            is RouteAddViewHolder -> holder.bind(getItem(position) as DataRoutePlannerItem.AddItem, this)
            is RouteDealViewHolder -> holder.bind(getItem(position) as DataRoutePlannerItem.DealItem, this)
        }
    }

    /**
     * isAddEnabled is assigned last because its setter triggers updateList; assigning it first
     * would build rows from the previous current, shops and deals.
     */
    fun addList(current: Node?, shops: List<Node>?, deals: List<Promotion>?, isAddEnabled: Boolean = true) {
        this.current = current
        this.shops = shops
        this.deals = deals
        this.isAddEnabled = isAddEnabled
    }

    private fun updateList() {
        // Adding needs a current location and at most five shops already planned
        val insideCurrent = (current != null && (shops?.size ?: 0) <= 5 && isAddEnabled)
        // Row order is fixed: the search row, one row per shop, the add row, then a title and one
        // row per deal. Example: 2 shops and 3 deals give 8 rows; with no deals the title is left
        // out, giving 4.
        val newList = arrayListOf<DataRoutePlannerItem>().apply {
            val title = current?.locationObj?.title
            add(DataRoutePlannerItem.PlannerItem(title))
            shops?.forEach { shop ->
                add(DataRoutePlannerItem.ShopItem(shop))
            }
            add(DataRoutePlannerItem.AddItem(insideCurrent))

            if(!deals.isNullOrEmpty()) add(DataRoutePlannerItem.TitleItem())
            deals?.forEach { promo ->
                add(DataRoutePlannerItem.DealItem(promo, insideCurrent))
            }
        }
        submitList(newList)
    }

    class RouteSearchViewHolder private constructor(
        private val binding: ItemRouteSearchBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): RouteSearchViewHolder {
                val binding = ItemRouteSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return RouteSearchViewHolder(binding)
            }
        }

        fun bind(item: DataRoutePlannerItem.PlannerItem, adapter: RoutePlannerRecyclerAdapter) {
            // A null title, meaning there is no current location, falls back to a prompt string.
            binding.shop = item.title ?: getStringSafely(R.string.where_are_you_now)
            // executePendingBindings applies the new value now rather than on the next frame, so a
            // recycled holder does not briefly show the old row.
            binding.executePendingBindings()
            binding.cvSearch.setOnClickListener {  adapter.onSearchShop?.invoke(it) }
        }
    }

    class RouteShopViewHolder private constructor(
        val binding: ItemRouteShopBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): RouteShopViewHolder {
                val binding = ItemRouteShopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return RouteShopViewHolder(binding)
            }
        }

        fun bind(item: DataRoutePlannerItem.ShopItem, adapter: RoutePlannerRecyclerAdapter) {
            binding.node = item.node
            binding.executePendingBindings()
            // Only an explicit true shows the promo icon; a null location or a null flag hides it.
            binding.ivPromo.visibility = if(item.node.locationObj?.hasPromotion != true) View.GONE else View.VISIBLE
            binding.btnMap.setOnClickListener { adapter.onShowMap?.invoke(it, item.node) }
        }
    }

    class RouteAddViewHolder private constructor(
        private val binding: ItemRouteAddBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): RouteAddViewHolder {
                val binding = ItemRouteAddBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return RouteAddViewHolder(binding)
            }
        }

        fun bind(item: DataRoutePlannerItem.AddItem, adapter: RoutePlannerRecyclerAdapter) {
            binding.btnAdd.isEnabled = item.isEnabled
            binding.btnAdd.setOnClickListener { adapter.onAddShop?.invoke(it) }
        }
    }

    class RouteTitleViewHolder private constructor(
        binding: ItemRouteTitleBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): RouteTitleViewHolder {
                val binding = ItemRouteTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return RouteTitleViewHolder(binding)
            }
        }
    }

    class RouteDealViewHolder private constructor(
        private val binding: ItemRouteDealBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): RouteDealViewHolder {
                val binding = ItemRouteDealBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return RouteDealViewHolder(binding)
            }
        }

        fun bind(item: DataRoutePlannerItem.DealItem, adapter: RoutePlannerRecyclerAdapter) {
            binding.promotion = item.deal
            binding.btnAdd.isEnabled = item.isEnabled

            binding.cvParent.setOnClickListener {  adapter.onPromoClick?.invoke(item.deal) }
            binding.btnAdd.setOnClickListener {
                // If the promotion has no shop, the tap is ignored and onAddPromoShop is not
                // called.
                item.deal.shopObj?.let { shopObj -> adapter.onAddPromoShop?.invoke(it, shopObj) }
            }
        }
    }
}
