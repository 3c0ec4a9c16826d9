/*
 * Shows the user's collected vouchers as a list, with pull-to-refresh, a category filter and a
 * tap-through to voucher details. onCreateView gets the view model, attaches the adapter and
 * starts a fetch. onViewCreated observes the view model's LiveData and wires the click handlers.
 * Picking a category in the filter screen sets the view model's selectedId, which re-filters
 * vouchers and reaches the adapter through the vouchers observer. A scroll-to-top observer is
 * registered on the adapter for each view and removed in onDestroyView.
 */
package com.norlelio.mall.pyramid4.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.databinding.FragmentActiveVouchersBinding
import com.norlelio.mall.pyramid4.tools.VerticalSpacingItemDecoration
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView
import java.util.concurrent.atomic.AtomicBoolean

class ActiveVouchersFragment : Fragment() {
    /**
     * Both are assigned in onCreateView, so reading either before the view exists throws.
     */
    lateinit var viewModel: ActiveVouchersViewModel
    lateinit var binding: FragmentActiveVouchersBinding
    private val adapter = CollectedVoucherRecyclerAdapter()
    /**
     * The fragment instance outlives its views, so compareAndSet returns true only on the first
     * onCreateView and false on later recreations.
     */
    private var isCreated = AtomicBoolean(false)
    private var scrollToTopObserver: RecyclerView.AdapterDataObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(ActiveVouchersViewModel::class.java)
        // Inflate the layout for this fragment
        binding = FragmentActiveVouchersBinding.inflate(inflater, container, false)
        binding.rvVouchers.adapter = adapter
        binding.rvVouchers.addItemDecoration(VerticalSpacingItemDecoration(16f))
        // Only show the refresh indicator on the first view creation
        binding.srLayout.isRefreshing = isCreated.compareAndSet(false, true)
        // The Outcome is ignored, so success and failure alike just stop the spinner; the list
        // itself updates through the vouchers LiveData, not this callback.
        viewModel.getMyVouchers { _ ->
            binding.srLayout.isRefreshing = false
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.srLayout.setOnRefreshListener {
            viewModel.getMyVouchers { _ ->
                binding.srLayout.isRefreshing = false
            }
        }
        viewModel.vouchers.observe(viewLifecycleOwner) {
            // getCategoryText reads selectedId when each list arrives, so the label follows the
            // latest filter choice.
            binding.tvFilter.text = "${getString(R.string.showing)} ${viewModel.getCategoryText()}"
            // A null list and an empty list both show the empty-state text.
            binding.tvEmptyState.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
            adapter.submitList(it)
        }
        viewModel.hasFilter.observe(viewLifecycleOwner) {
            binding.tvFilter.visibility = if (it) View.VISIBLE else View.GONE
            binding.btnFilter.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Any reported insertion, such as new items after a refresh or a filter change, jumps the
        // list back to the top.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                binding.rvVouchers.scrollToPosition(0)
            }
        }.also { scrollToTopObserver = it })
        binding.btnFilter.setOnClickListener {
            RewardFilterFragment().apply {
                arguments = RewardFilterArgs(false).toBundle()
            }.apply {
                setOnItemClickListener {
                    // The qualified this points at the fragment's view model, because inside apply
                    // the receiver is the filter fragment.
                    this@ActiveVouchersFragment.viewModel.selectedId = it
                }
            }.also {
                getFindController()?.pushFragment(it)
            }
        }
        adapter.setOnItemClickListener {
            CollectedVoucherDetailsFragment().apply {
                arguments = CollectedVoucherDetailsArgs(it.id).toBundle()
            }.also {
                getFindController()?.pushFragment(it, "CollectedVoucherRedeemFragment")
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is a field that outlives each view, so without this call every recreated
        // view would add another observer to it.
        scrollToTopObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        scrollToTopObserver = null
        super.onDestroyView()
    }

}
