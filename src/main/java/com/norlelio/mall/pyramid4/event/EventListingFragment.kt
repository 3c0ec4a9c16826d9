/*
 * Shows a scrollable list of events whose title, filters and search context come from fragment
 * arguments passed to a view model through its factory. The view model's LiveData drives the list,
 * the filter label and the filter button. The toolbar can open a search dialog, the filter button
 * opens a filter screen that writes its choice back to the view model, and tapping an event opens
 * its details screen. An adapter observer keeps the list scrolled to the top when items arrive.
 */
package com.norlelio.mall.pyramid4.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.analytics.AnalyticsSearch
import com.norlelio.mall.pyramid4.databinding.FragmentEventListingBinding
import com.norlelio.mall.pyramid4.search.UniversalSearchFragment
import com.norlelio.mall.pyramid4.tools.VerticalSpacingItemDecoration
import com.norlelio.mall.pyramid4.utils.getDialog
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.launchDialog
import com.norlelio.mall.pyramid4.utils.logScreenView

class EventListingFragment : Fragment() {
    private lateinit var binding: FragmentEventListingBinding
    private lateinit var factory: EventListingViewModelFactory
    lateinit var viewModel: EventListingViewModel
    private val adapter = EventRecyclerAdapter()
    /**
     * Jumps back to the first row whenever items are inserted, so newly submitted results show
     * from the top; it is tied to the current binding, so it is registered per view.
     */
    private val dataObserver = object: RecyclerView.AdapterDataObserver(){
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            binding.rvEvent.scrollToPosition(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws if the fragment was created without arguments; ViewModelProvider
        // only calls the factory when no view model exists yet, so a recreated view keeps the
        // first args.
        val args = EventListingArgs(requireArguments())
        factory = EventListingViewModelFactory(args)
        viewModel = ViewModelProvider(this, factory).get(EventListingViewModel::class.java)

        binding = FragmentEventListingBinding.inflate(inflater, container, false)
        binding.rvEvent.adapter = adapter
        binding.rvEvent.addItemDecoration(VerticalSpacingItemDecoration(16f))

        binding.iToolbar.tvTitle.text = viewModel.args.title
        // Search is only offered when the listing isn't limited to given events
        if (viewModel.args.eventIds == null) {
            binding.iToolbar.toolbar.inflateMenu(R.menu.search_menu)
        }
        // The summary line is still filled even when hidden, using the view model's count and
        // search values.
        binding.tvSearch.visibility = if (viewModel.search.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvSearch.text = "${getString(R.string.showing)} ${viewModel.count} ${getString(R.string.results_for)} \"${viewModel.search}\""

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.iToolbar.toolbar.setNavigationOnClickListener { getFindController()?.popFragment() }

        binding.iToolbar.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.m_search -> {
                    // Disabling the item blocks a second search dialog until the dialog's destroy
                    // listener turns it back on.
                    it.isEnabled = false

                    val fragment = UniversalSearchFragment()
                    fragment.setOnDestroyListener { it.isEnabled = true }
                    launchDialog(fragment.getDialog())
                }
                else -> false
            }
        }

        viewModel.events.observe(viewLifecycleOwner, { events ->
            binding.tvFilter.text = "${getString(R.string.showing)} ${viewModel.getCategoryText()}"
            adapter.submitList(events)
        })

        viewModel.hasFilter.observe(viewLifecycleOwner, { hasFilter ->
            binding.tvFilter.visibility = if (hasFilter) View.VISIBLE else View.GONE
            binding.btnFilter.visibility = if (hasFilter) View.VISIBLE else View.GONE
        })
        adapter.registerAdapterDataObserver(dataObserver)

        binding.btnFilter.setOnClickListener {
            val fragment = EventFiltersFragment()
            fragment.arguments = EventsFilterArgs(viewModel.args.includeCategory, viewModel.args.excludeCategory).toBundle()
            fragment.setOnItemClickListener { selectedId ->
                viewModel.selectedId = selectedId
            }
            getFindController()?.pushFragment(fragment)
        }

        adapter.setOnItemClickListener { event ->
            if (viewModel.args.searchTerm != null) {
                AnalyticsSearch.logEventSearched(event, viewModel.args.searchTerm)
            }
            val fragment = EventDetailsFragment()
            fragment.arguments = EventDetailsArgs(event.id).toBundle()
            getFindController()?.pushFragment(fragment)
        }
    }

    override fun onDestroyView() {
        // Unregistered before the view goes away so the observer never touches a binding from a
        // destroyed view.
        adapter.unregisterAdapterDataObserver(dataObserver)
        super.onDestroyView()
    }
}
