/*
 * Shows a list of promotions built from this fragment's arguments. onCreateView turns the
 * arguments into a view model through a factory and sets up the list, toolbar title, search menu
 * and search summary. onViewCreated then wires the listeners and observes the view model's
 * promotions and hasFilter to fill the list and show or hide the filter row. Navigation goes
 * through getFindController: back pops this screen, and the filter button or a tapped item pushes
 * a new one. The adapter observer kept in dataObserver must be removed in onDestroyView.
 */
package com.norlelio.mall.pyramid4.promotion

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
import com.norlelio.mall.pyramid4.databinding.FragmentPromotionListingBinding
import com.norlelio.mall.pyramid4.search.UniversalSearchFragment
import com.norlelio.mall.pyramid4.tools.VerticalSpacingItemDecoration
import com.norlelio.mall.pyramid4.utils.getDialog
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.launchDialog
import com.norlelio.mall.pyramid4.utils.logScreenView

class PromotionListingFragment : Fragment() {

    private lateinit var binding: FragmentPromotionListingBinding
    lateinit var viewModel: PromotionListingViewModel
    private lateinit var factory: PromotionListingViewModelFactory

    private val adapter = PromotionRecyclerAdapter()
    /**
     * Kept so onDestroyView can unregister it. The adapter is a field that outlives each view, so
     * an observer left registered would keep scrolling a destroyed binding.
     */
    private var dataObserver: RecyclerView.AdapterDataObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws if the fragment was created without arguments.
        val args = PromotionListingArgs(requireArguments())
        factory = PromotionListingViewModelFactory(args)
        // Scoped to this fragment, so the view model and its args survive view recreation and the
        // factory only matters on first creation.
        viewModel = ViewModelProvider(this, factory)[PromotionListingViewModel::class.java]
        binding = FragmentPromotionListingBinding.inflate(inflater, container, false)

        binding.rvPromotion.adapter = adapter
        binding.rvPromotion.addItemDecoration(VerticalSpacingItemDecoration(16f))

        binding.iToolbar.tvTitle.text = viewModel.args.title

        // The search menu is added only when no promotionIds were passed.
        if (viewModel.args.promotionIds == null) {
            binding.iToolbar.toolbar.inflateMenu(R.menu.search_menu)
        }

        // The summary is hidden when search is null or empty, but its text is set either way. With
        // count 3 and search shoe it reads the showing string, 3, the results_for string, then
        // "shoe" in quotes.
        binding.tvSearch.isVisible = !viewModel.search.isNullOrEmpty()
        binding.tvSearch.text =
            "${getString(R.string.showing)} ${viewModel.count} ${getString(R.string.results_for)} \"${viewModel.search}\""


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iToolbar.toolbar.setNavigationOnClickListener {
            getFindController()?.popFragment()
        }

        binding.iToolbar.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.m_search -> {
                    // Stays disabled until the search dialog's destroy listener re-enables it, so
                    // repeated taps cannot open a second dialog.
                    item.isEnabled = false
                    launchDialog(UniversalSearchFragment().apply {
                        setOnDestroyListener {
                            item.isEnabled = true
                        }
                    }.getDialog())
                }
                else -> false
            }
        }

        viewModel.promotions.observe(viewLifecycleOwner) { list ->
            binding.tvFilter.text = "${getString(R.string.showing)} ${viewModel.categoryText}"
            adapter.submitList(list)
        }

        viewModel.hasFilter.observe(viewLifecycleOwner) {
            binding.tvFilter.isVisible = it
            binding.btnFilter.isVisible = it
        }

        // Jump back to the top whenever new items are inserted
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Reacts only to insertions, so changes or removals in a submitted list leave the
            // scroll position alone.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                binding.rvPromotion.scrollToPosition(0)
            }
        }.also { dataObserver = it })

        binding.btnFilter.setOnClickListener {
            getFindController()?.pushFragment(
                PromotionFiltersFragment().apply {
                    arguments = PromotionFilterArgs(
                        viewModel.args.includeCategory,
                        viewModel.args.excludeCategory
                    ).toBundle()
                    // The filter screen reports its choice by assigning selectedId on this view
                    // model.
                    setOnItemClickListener {
                        viewModel.selectedId = it
                    }
                }
            )
        }

        adapter.setOnItemClickListener {
            // The tapped promotion is logged with the search term only when the listing was opened
            // with one.
            if (viewModel.args.searchTerm != null) AnalyticsSearch.logPromotionSearched(
                it,
                viewModel.args.searchTerm!!
            )
            getFindController()?.pushFragment(
                PromotionDetailsFragment()
                    .apply { arguments = PromotionDetailsArgs(it.id).toBundle() }
            )
        }
    }

    override fun onDestroyView() {
        dataObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        super.onDestroyView()
    }

}
