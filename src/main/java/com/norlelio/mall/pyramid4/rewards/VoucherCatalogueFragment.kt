/*
 * Shows a scrollable voucher catalogue whose view model is built from the fragment arguments, with
 * a header line summarising any search. The list loads when the view is created and again on
 * pull-to-refresh. The view model's LiveData drives the list contents and whether the filter
 * controls are visible. The filter button and each voucher row push further fragments through the
 * find controller, and the adapter observer registered in onViewCreated is removed in
 * onDestroyView.
 */
package com.norlelio.mall.pyramid4.rewards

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
import com.norlelio.mall.pyramid4.databinding.FragmentVoucherCatalogueBinding
import com.norlelio.mall.pyramid4.tools.VerticalSpacingItemDecoration
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView
import java.util.concurrent.atomic.AtomicBoolean

class VoucherCatalogueFragment : Fragment() {

    lateinit var viewModel: VoucherCatalogueViewModel
    lateinit var binding: FragmentVoucherCatalogueBinding
    private lateinit var factory: VoucherCatalogueViewModelFactory
    private val adapter = OpenVoucherRecyclerAdapter()
    /**
     * Lives on the fragment instance rather than the view, so it stays true when the view is
     * rebuilt after returning from the back stack.
     */
    private val isCreated = AtomicBoolean(false)
    private var scrollObserver: RecyclerView.AdapterDataObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        factory = VoucherCatalogueViewModelFactory(VoucherCatalogueArgs(arguments))
        // The provider is scoped to this fragment, so a rebuilt view reuses the existing view
        // model even though a new factory is made each time.
        viewModel = ViewModelProvider(this, factory).get(VoucherCatalogueViewModel::class.java)
        binding = FragmentVoucherCatalogueBinding.inflate(inflater, container, false)
        binding.rvVouchers.adapter = adapter
        binding.rvVouchers.addItemDecoration(VerticalSpacingItemDecoration(16f))
        binding.iToolbar.tvTitle.text = getString(R.string.rewards_catalogue)
        // The header text is still built when there is no search, but it stays hidden.
        binding.tvSearch.isVisible = !viewModel.search.isNullOrEmpty()
        binding.tvSearch.text = "${getString(R.string.showing)} ${viewModel.count} ${getString(R.string.results_for)} \"${viewModel.search}\""
        // Show the refresh indicator only the first time the view is created
        binding.srLayout.isRefreshing = isCreated.compareAndSet(false, true)
        // The callback clears the refresh indicator set just above.
        viewModel.getCatalogue { binding.srLayout.isRefreshing = false }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.iToolbar.toolbar.setNavigationOnClickListener { getFindController()?.popFragment() }
        binding.srLayout.setOnRefreshListener { viewModel.getCatalogue { binding.srLayout.isRefreshing = false } }
        viewModel.vouchers.observe(viewLifecycleOwner) {
            // The label reads categoryText again on every list emission, so it follows the current
            // category.
            binding.tvFilter.text = "${getString(R.string.showing)} ${viewModel.categoryText}"
            adapter.submitList(it)
        }
        viewModel.hasFilter.observe(viewLifecycleOwner) {
            binding.tvFilter.isVisible = it
            binding.btnFilter.isVisible = it
        }
        // Any insertion reported by the adapter scrolls the list back to the first row.
        scrollObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                binding.rvVouchers.scrollToPosition(0)
            }
        }.also { adapter.registerAdapterDataObserver(it) }
        binding.btnFilter.setOnClickListener {
            getFindController()?.pushFragment(RewardFilterFragment().apply {
                arguments = RewardFilterArgs(true).toBundle()
                // The chosen filter id is stored on the view model.
                setOnItemClickListener { viewModel.selectedId = it }
            })
        }
        adapter.setOnItemClickListener {
            // Logs only when the arguments carried a search term.
            if (viewModel.args.searchTerm != null) {
                AnalyticsSearch.logVoucherSearched(it, viewModel.args.searchTerm)
            }
            getFindController()?.pushFragment(OpenVoucherDetailsFragment().apply {
                arguments = OpenVoucherDetailsArgs(it.code).toBundle()
            })
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so without this the observer would keep using a binding
        // from a destroyed view.
        scrollObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        scrollObserver = null
        super.onDestroyView()
    }

}
