/*
 * Shows the user's finished orders in a pull-to-refresh list and opens a details screen when one
 * is tapped. Each time the view is built, and on each pull, the fragment asks the view model to
 * fetch orders. Those fetch callbacks only stop the spinner. The rows themselves arrive separately
 * through the view model's orders LiveData, which the fragment observes for as long as its view
 * lives.
 */
package com.norlelio.mall.pyramid4.handsfree

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.databinding.FragmentCompletedOrdersBinding
import com.norlelio.mall.pyramid4.tools.VerticalSpacingItemDecoration
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView
import java.util.concurrent.atomic.AtomicBoolean

class CompletedOrdersFragment : Fragment() {
    internal lateinit var binding: FragmentCompletedOrdersBinding
    private lateinit var viewModel: CompletedOrdersViewModel
    private val adapter = OrderRecyclerAdapter()
    /**
     * This flag belongs to the fragment, not its view, so it stays true when the view is rebuilt
     * after coming back from the back stack; only the first view shows the spinner while the first
     * load runs.
     */
    private var isCreated = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is scoped to the fragment, so each rebuilt view gets the same instance
        // and the same orders LiveData.
        viewModel = ViewModelProvider(this)[CompletedOrdersViewModel::class.java]
        binding = FragmentCompletedOrdersBinding.inflate(inflater, container, false)
        binding.rvOrders.adapter = adapter
        binding.rvOrders.addItemDecoration(VerticalSpacingItemDecoration(16f))

        // Show the refresh indicator only the first time the view is created
        binding.srLayout.isRefreshing = isCreated.compareAndSet(false, true)
        // A fetch runs on every view creation; the outcome is ignored, and only the spinner is
        // reset.
        viewModel.getOrders { _ ->
            binding.srLayout.isRefreshing = false
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.srLayout.setOnRefreshListener {
            viewModel.getOrders { _ ->
                binding.srLayout.isRefreshing = false
            }
        }

        // The observer is bound to the view lifecycle so it is dropped with the view; a null or
        // empty list shows the empty-state text, and submitting null clears the list.
        viewModel.orders.observe(viewLifecycleOwner) { orders ->
            binding.tvEmptyState.isVisible = orders.isNullOrEmpty()
            adapter.submitList(orders)
        }

        // Only the order id goes into the details arguments; if getFindController returns null,
        // nothing is pushed.
        adapter.setOnItemClickListener { order ->
            OrderDetailsFragment().apply {
                arguments = OrderDetailsArgs(order.id).toBundle()
            }.also { getFindController()?.pushFragment(it) }
        }
    }
}
