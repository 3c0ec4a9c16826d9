/*
 * Shows a list of shops built from the fragment's arguments, and binds the toolbar, search
 * summary, filter row and list to a view model made from those arguments. Data flows from the view
 * model's shops and hasFilter LiveData into the adapter and filter views. Taps on the toolbar
 * search item, Makan Wheel card, filter button or a shop open further screens through the find
 * controller. An adapter observer registered in onViewCreated is kept in a field so onDestroyView
 * can remove it.
 */
package com.norlelio.mall.pyramid4.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.analytics.AnalyticsSearch
import com.norlelio.mall.pyramid4.databinding.FragmentShopListingBinding
import com.norlelio.mall.pyramid4.mall.MakanWheelFragment
import com.norlelio.mall.pyramid4.search.UniversalSearchFragment
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.getDialog
import com.norlelio.mall.pyramid4.utils.launchDialog
import com.norlelio.mall.pyramid4.utils.logScreenView

class ShopListingFragment : Fragment() {

    lateinit var viewModel: ShopListingViewModel
    private lateinit var binding: FragmentShopListingBinding
    private lateinit var factory: ShopListingViewModelFactory

    private val adapter: ShopRecyclerAdapter =
        ShopRecyclerAdapter()
    /**
     * The adapter is a fragment field that outlives each view, so without this reference and the
     * unregister call, every recreated view would add one more observer to the same adapter.
     */
    private var dataObserver: RecyclerView.AdapterDataObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // requireArguments throws if the fragment was created without an arguments bundle.
        val arg = ShopListingArgs(requireArguments())
        factory = ShopListingViewModelFactory(arg)
        // The provider is scoped to this fragment, so a recreated view gets the existing view
        // model and the factory is used only when none exists yet.
        viewModel = ViewModelProvider(this, factory)[ShopListingViewModel::class.java]

        binding = FragmentShopListingBinding.inflate(inflater, container, false)
        binding.rvShop.adapter = adapter

        binding.iToolbar.tvTitle.text = viewModel.args.title
        if (viewModel.isSearchEnabled) {
            binding.iToolbar.toolbar.inflateMenu(R.menu.search_menu)
        }

        // The label text is built even while hidden; a null search would be concatenated as the
        // word null, but the view is then invisible.
        binding.tvSearch.isVisible = !viewModel.search.isNullOrEmpty()
        binding.tvSearch.text =
            getString(R.string.showing) + " " + viewModel.count + " " +
                getString(R.string.results_for) + " \"" + viewModel.search + "\""

        binding.cvMakanWheel.isVisible = viewModel.isFnB()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.iToolbar.toolbar.setNavigationOnClickListener {
            getFindController()?.popFragment()
        }
        binding.iToolbar.toolbar.setOnMenuItemClickListener {
            var isHandledClick = false
            if (it.itemId == R.id.m_search) {
                // Disabling the item stops repeated taps from opening several search dialogs; the
                // destroy listener enables it again.
                it.isEnabled = false
                val fragment = UniversalSearchFragment().apply {
                    setOnDestroyListener { it.isEnabled = true }
                }
                isHandledClick = launchDialog(fragment.getDialog())
            }
            // Returning false for any other item leaves that click unconsumed.
            isHandledClick
        }

        binding.cvMakanWheel.setOnClickListener {
            getFindController()?.pushFragment(MakanWheelFragment())
        }

        viewModel.shops.observe(viewLifecycleOwner) { list ->
            binding.tvFilter.text = getString(R.string.showing) + " " + viewModel.getCategoryText()
            adapter.submitList(list)
        }

        viewModel.hasFilter.observe(viewLifecycleOwner) { bool ->
            binding.tvFilter.isVisible = bool
            binding.btnFilter.isVisible = bool
        }

        // jump back to the top of the list whenever new items are inserted
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                binding.rvShop.scrollToPosition(0)
            }
        }.also { dataObserver = it })

        binding.btnFilter.setOnClickListener {
            val fragment = ShopFilterFragment().apply {
                arguments = ShopFilterArgs(
                    includeCategory = viewModel.args.includeCategory,
                    excludeCategory = viewModel.args.excludeCategory
                ).toBundle()
                // The listing learns of a filter choice only through this assignment to the view
                // model.
                setOnItemClickListener { id ->
                    viewModel.selectedId = id
                }
            }
            getFindController()?.pushFragment(fragment)
        }

        adapter.setOnItemClickListener {
            // Search analytics are logged only when the listing was opened with a search term.
            if (viewModel.args.searchTerm != null)
                AnalyticsSearch.logShopSearched(it, viewModel.args.searchTerm)

            val fragment = ShopDetailsFragment().apply {
                arguments = ShopDetailsArgs(it.id).toBundle()
            }
            getFindController()?.pushFragment(fragment)
        }
    }

    override fun onDestroyView() {
        // Unregistering happens before super so the observer is gone when the view is torn down.
        dataObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        super.onDestroyView()
    }
}
