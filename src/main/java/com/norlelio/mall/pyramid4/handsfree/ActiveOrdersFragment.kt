/*
 * Shows the active orders in a list with pull-to-refresh. It fetches orders through the view
 * model, and tapping an order opens its details screen. onCreateView builds the view model and
 * binding and starts a fetch. onViewCreated wires the refresh gesture, the list observer and the
 * click handler. Fetch callbacks only stop the spinner, and the list contents always come from the
 * observed LiveData.
 */
package com.norlelio.mall.pyramid4.handsfree

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.databinding.FragmentActiveOrdersBinding
import com.norlelio.mall.pyramid4.tools.VerticalSpacingItemDecoration
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView
import java.util.concurrent.atomic.AtomicBoolean

class ActiveOrdersFragment : Fragment() {
    lateinit var binding: FragmentActiveOrdersBinding
    private lateinit var viewModel: ActiveOrdersViewModel
    private val adapter = OrderRecyclerAdapter()
    private var isCreated = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this)[ActiveOrdersViewModel::class.java]
        binding = FragmentActiveOrdersBinding.inflate(inflater, container, false)
        binding.rvOrders.adapter = adapter
        binding.rvOrders.addItemDecoration(VerticalSpacingItemDecoration(16f))
        // compareAndSet returns true only on the first view creation for this fragment instance,
        // so the spinner shows once; later view rebuilds refresh silently.
        binding.srLayout.isRefreshing = isCreated.compareAndSet(false, true)
        // Each view creation starts a fetch, and the spinner is cleared whatever the outcome.
        viewModel.getOrders { binding.srLayout.isRefreshing = false }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.srLayout.setOnRefreshListener {
            viewModel.getOrders { binding.srLayout.isRefreshing = false }
        }
        // A null or empty list shows the empty-state text, and submitList(null) clears the
        // adapter.
        viewModel.orders.observe(viewLifecycleOwner) { orders ->
            binding.tvEmptyState.visibility = if (orders.isNullOrEmpty()) View.VISIBLE else View.GONE
            adapter.submitList(orders)
        }
        adapter.setOnItemClickListener { order ->
            val fragment = OrderDetailsFragment()
            // Only the order id is passed on, so the details screen must look the order up itself.
            fragment.arguments = OrderDetailsArgs(order.id).toBundle()
            getFindController()?.pushFragment(fragment)
        }
    }
}
