/*
 * Shows a search screen that filters promotions, vouchers, events and shops by the typed text and
 * lists the matches in one RecyclerView. The view model holds the four full data sets, the current
 * search term and keywords, and the ids or codes of the last filtered results. Any change to a
 * data set or to the query text runs updateAdapter, which filters all four lists again, saves the
 * ids and codes, and passes the lists to the adapter. Tapping an item logs it with the search term
 * and opens its details screen. The "see all" callbacks open a listing screen with the saved ids
 * or codes.
 */
package com.norlelio.mall.pyramid4.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.analytics.AnalyticsSearch
import com.norlelio.mall.pyramid4.databinding.FragmentUniversalSearchBinding
import com.norlelio.mall.pyramid4.event.EventDetailsArgs
import com.norlelio.mall.pyramid4.event.EventDetailsFragment
import com.norlelio.mall.pyramid4.event.EventListingArgs
import com.norlelio.mall.pyramid4.event.EventListingFragment
import com.norlelio.mall.pyramid4.promotion.PromotionDetailsArgs
import com.norlelio.mall.pyramid4.promotion.PromotionDetailsFragment
import com.norlelio.mall.pyramid4.promotion.PromotionListingArgs
import com.norlelio.mall.pyramid4.promotion.PromotionListingFragment
import com.norlelio.mall.pyramid4.rewards.OpenVoucherDetailsArgs
import com.norlelio.mall.pyramid4.rewards.OpenVoucherDetailsFragment
import com.norlelio.mall.pyramid4.rewards.VoucherCatalogueArgs
import com.norlelio.mall.pyramid4.rewards.VoucherCatalogueFragment
import com.norlelio.mall.pyramid4.shop.ShopDetailsArgs
import com.norlelio.mall.pyramid4.shop.ShopDetailsFragment
import com.norlelio.mall.pyramid4.shop.ShopListingArgs
import com.norlelio.mall.pyramid4.shop.ShopListingFragment
import com.norlelio.mall.pyramid4.tools.VerticalSpacingItemDecoration
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView

class UniversalSearchFragment : Fragment() {

    private lateinit var binding: FragmentUniversalSearchBinding
    private val adapter = UniversalSearchAdapter()
    private lateinit var viewModel: UniversalSearchViewModel
    private var onDestroyListener: (() -> Unit)? = null
    /**
     * When the adapter inserts rows, the list jumps back to the top so new results show from the
     * first match. It reads binding when called, so it always scrolls the current view.
     */
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            binding.rvSearch.scrollToPosition(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view model is scoped to the fragment, so the data and search state persist when the
        // view is destroyed and created again.
        viewModel = ViewModelProvider(this).get(UniversalSearchViewModel::class.java)
        binding = FragmentUniversalSearchBinding.inflate(inflater, container, false)
        binding.rvSearch.adapter = adapter
        binding.rvSearch.addItemDecoration(VerticalSpacingItemDecoration(16f))
        // The adapter is a field and outlives the view, so it is registered here and unregistered
        // in onDestroyView. Without that, each new view would add another observer to the same
        // adapter.
        adapter.registerAdapterDataObserver(dataObserver)
        return binding.root
    }

    override fun onDestroyView() {
        adapter.unregisterAdapterDataObserver(dataObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsSearch.logSearchViewed()
        // Each of the four sources triggers a full recompute, and updateAdapter reads all four
        // lists. The order in which they arrive does not change the result.
        viewModel.promotions.observe(viewLifecycleOwner) { updateAdapter() }
        viewModel.vouchers.observe(viewLifecycleOwner) { updateAdapter() }
        viewModel.events.observe(viewLifecycleOwner) { updateAdapter() }
        viewModel.shops.observe(viewLifecycleOwner) { updateAdapter() }

        binding.svSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submission to SearchView's default handling, because
            // filtering already runs on every text change.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // For example, "  Red Shoes " becomes "red shoes" with keywords ["red", "shoes"].
                // An empty query splits to [""], and dropLastWhile removes that entry, so no
                // filter is applied.
                viewModel.searchTerm = newText.toString().trim().lowercase()
                viewModel.keywords = viewModel.searchTerm.split(Regex(" ")).dropLastWhile { it.isEmpty() }
                updateAdapter()
                return true
            }
        })

        // The term and ids passed here come from the latest updateAdapter run, so the listing
        // matches what this screen shows.
        adapter.onPromoSeeAll = {
            val fragment = PromotionListingFragment()
            fragment.arguments = PromotionListingArgs(
                getString(R.string.deals),
                viewModel.searchTerm,
                viewModel.promotionIds?.toMutableList()
            ).toBundle()
            getFindController()?.pushFragment(fragment)
        }
        adapter.onPromotionItemClick = {
            AnalyticsSearch.logPromotionSearched(it, viewModel.searchTerm)
            getFindController()?.pushFragment(PromotionDetailsFragment().apply { arguments = PromotionDetailsArgs(it.id).toBundle() })
        }
        // Vouchers are passed by code rather than by id, matching voucherCodes as saved by
        // updateAdapter.
        adapter.onVoucherSeeAll = {
            val fragment = VoucherCatalogueFragment()
            fragment.arguments = VoucherCatalogueArgs(
                viewModel.searchTerm,
                viewModel.voucherCodes
            ).toBundle()
            getFindController()?.pushFragment(fragment)
        }
        adapter.onVoucherItemClick = {
            AnalyticsSearch.logVoucherSearched(it, viewModel.searchTerm)
            getFindController()?.pushFragment(OpenVoucherDetailsFragment().apply { arguments = OpenVoucherDetailsArgs(it.code).toBundle() })
        }
        adapter.onEventSeeAll = {
            val fragment = EventListingFragment()
            fragment.arguments = EventListingArgs(
                getString(R.string.events),
                viewModel.searchTerm,
                viewModel.eventIds
            ).toBundle()
            getFindController()?.pushFragment(fragment)
        }
        adapter.onEventItemClick = {
            AnalyticsSearch.logEventSearched(it, viewModel.searchTerm)
            getFindController()?.pushFragment(EventDetailsFragment().apply { arguments = EventDetailsArgs(it.id).toBundle() })
        }
        adapter.onShopSeeAll = {
            val fragment = ShopListingFragment()
            fragment.arguments = ShopListingArgs(
                getString(R.string.shops),
                viewModel.searchTerm,
                viewModel.shopIds
            ).toBundle()
            getFindController()?.pushFragment(fragment)
        }
        adapter.onShopItemClick = {
            AnalyticsSearch.logShopSearched(it, viewModel.searchTerm)
            getFindController()?.pushFragment(ShopDetailsFragment().apply { arguments = ShopDetailsArgs(it.id).toBundle() })
        }
    }

    /**
     * Each call starts again from the view model's full lists, so deleting characters widens the
     * results again. Results never narrow cumulatively.
     */
    private fun updateAdapter() {
        var promos = viewModel.getPromos()
        var vouchers = viewModel.vouchersList()
        var events = viewModel.eventsList()
        var shops = viewModel.shopsList()

        // Keep only items whose keyword text contains every search word preceded by a space
        for (keyword in viewModel.keywords) {
            // For example, with keywords ["red", "sh"], the keyword " red shoes" is kept. "bored
            // shoes" is dropped because "red" there has no space before it.
            val term = " $keyword"
            promos = promos.filter { it.keyword.contains(term) }
        }
        for (keyword in viewModel.keywords) {
            val term = " $keyword"
            // Vouchers match on their shop's keyword. While any keyword is set, a voucher with no
            // shop or no shop keyword is dropped. With no keywords, all vouchers stay.
            vouchers = vouchers.filter { it.shopObj?.keyword?.contains(term) == true }
        }
        for (keyword in viewModel.keywords) {
            val term = " $keyword"
            events = events.filter { it.keyword.contains(term) }
        }
        for (keyword in viewModel.keywords) {
            val term = " $keyword"
            shops = shops.filter { it.keyword.contains(term) }
        }

        // These are saved so the "see all" callbacks and listing screens receive the same result
        // set shown here.
        viewModel.promotionIds = promos.map { it.id }
        viewModel.voucherCodes = vouchers.map { it.code }
        viewModel.eventIds = events.map { it.id }
        viewModel.shopIds = shops.map { it.id }

        // The last argument tells the adapter whether a search term is present.
        adapter.addList(promos, vouchers, events, shops, viewModel.searchTerm.isNotEmpty())
    }

    /**
     * Only one listener is held, and a new call replaces it. Calling with no argument clears it.
     */
    fun setOnDestroyListener(listener: (() -> Unit)? = null) {
        onDestroyListener = listener
    }

    override fun onDestroy() {
        // The listener runs before the superclass teardown, once per onDestroy of this fragment
        // instance.
        onDestroyListener?.invoke()
        super.onDestroy()
    }
}
