/*
 * Lists the active orders, lets the user select some and opens the QR code screen for them. The
 * binding and ViewModel are set in onCreateView, and onViewCreated reads both lateinit fields, so
 * it relies on running after it. Order emissions fill the adapter and may preselect one order.
 * Adapter clicks write the selection into the ViewModel, and the selection observer enables the
 * collect button and passes the QR string and ids to the next screen.
 */
package com.norlelio.mall.pyramid4.handsfree

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.analytics.AnalyticsHandsFree
import com.norlelio.mall.pyramid4.databinding.FragmentCollectShoppingBinding
import com.norlelio.mall.pyramid4.tools.VerticalSpacingItemDecoration
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView

class CollectShoppingFragment: Fragment() {
    private lateinit var viewModel: CollectShoppingViewModel
    private lateinit var factory: CollectShoppingViewModelFactory
    private lateinit var binding: FragmentCollectShoppingBinding

    private val adapter = OrderSelectRecyclerAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val args = CollectShoppingArgs(arguments)
        factory = CollectShoppingViewModelFactory(args)
        // The provider reuses this fragment's existing ViewModel, so the factory and its args only
        // matter when the ViewModel is first created.
        viewModel = ViewModelProvider(this, factory)[CollectShoppingViewModel::class.java]

        binding = FragmentCollectShoppingBinding.inflate(inflater, container, false)
        binding.iToolbar.tvTitle.text = getString(R.string.collect_shopping)
        binding.rvOrders.adapter = adapter
        binding.rvOrders.addItemDecoration(VerticalSpacingItemDecoration(16f))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsHandsFree.logHandsFreeCollectViewed()

        binding.iToolbar.toolbar.setNavigationOnClickListener { getFindController()?.popFragment() }
        // A null or empty list shows the empty state and is still passed to the adapter. If
        // selectedItem is 7 and the orders have ids 3 and 7, order 7 becomes the selection in both
        // the ViewModel and the adapter. This runs on every emission, so it replaces any selection
        // the user has made.
        viewModel.orders.observe(viewLifecycleOwner) {
            binding.cvEmptyState.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
            val selectedItem = viewModel.args.selectedItem?.let { selectedId ->
                it?.firstOrNull { order -> order.id == selectedId }
            }
            // Preselect the order passed in the arguments, if it is in the list
            if (selectedItem != null) {
                viewModel.selectedItems.value = listOf(selectedItem)
                adapter.submitList(it, listOf(selectedItem))
            } else {
                adapter.submitList(it)
            }
        }
        adapter.setOnItemsClickListener { viewModel.selectedItems.value = it }
        viewModel.selectedItems.observe(viewLifecycleOwner) {
            // The button stays disabled while the selection is null or empty, so a click always
            // finds the non-empty list that generateQrString and generateIds need.
            binding.btnCollect.isEnabled = when {
                it.isNullOrEmpty() -> false
                else -> true
            }
            binding.btnCollect.setOnClickListener {
                val fragment = CollectShoppingQrCodeFragment()
                val qrString = viewModel.generateQrString()
                val ids = viewModel.generateIds()
                fragment.arguments = CollectShoppingQrCodeArgs(qrString, ids).toBundle()
                getFindController()?.pushFragment(fragment)
            }
        }
    }
}
