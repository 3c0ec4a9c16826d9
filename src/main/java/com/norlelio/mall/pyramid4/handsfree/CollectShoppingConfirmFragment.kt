/*
 * Lists the orders for the ids in its arguments and lets the user confirm them. onCreateView
 * builds the ViewModel from those arguments and attaches the adapter to the list. onViewCreated
 * then feeds the ViewModel's order list into the adapter. It also makes the toolbar back button
 * pop this fragment, and turns the confirm button into a tab switch that shows a new
 * HandsFreeFragment.
 */
package com.norlelio.mall.pyramid4.handsfree

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.analytics.AnalyticsHandsFree
import com.norlelio.mall.pyramid4.databinding.FragmentCollectShoppingConfirmBinding
import com.norlelio.mall.pyramid4.models.TABS
import com.norlelio.mall.pyramid4.models.TabSwitch
import com.norlelio.mall.pyramid4.tools.VerticalSpacingItemDecoration
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView
import com.norlelio.mall.pyramid4.utils.switchTab

class CollectShoppingConfirmFragment : Fragment() {

    private lateinit var binding: FragmentCollectShoppingConfirmBinding
    private lateinit var viewModel: CollectShoppingConfirmViewModel
    private lateinit var factory: CollectShoppingConfirmViewModelFactory

    /**
     * The adapter lives as long as the fragment and is attached to each new RecyclerView, so the
     * submitted list survives view recreation.
     */
    private val adapter = OrderSelectRecyclerAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        val args = CollectShoppingConfirmArgs(requireArguments())
        factory = CollectShoppingConfirmViewModelFactory(args)
        // On recreation the provider returns the existing ViewModel, so the factory's args only
        // take effect on its first creation.
        viewModel = ViewModelProvider(this, factory).get(CollectShoppingConfirmViewModel::class.java)

        binding = FragmentCollectShoppingConfirmBinding.inflate(inflater, container, false)
        binding.rvOrders.adapter = adapter
        // The binding is new on each onCreateView, so this decoration is added once per
        // RecyclerView and never stacks.
        binding.rvOrders.addItemDecoration(
            VerticalSpacingItemDecoration(
                16f
            )
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsHandsFree.logHandsFreeCollectConfirmViewed()

        binding.iToolbar.toolbar.setNavigationOnClickListener {
            getFindController()?.popFragment()
        }

        // viewLifecycleOwner stops updates once the view is destroyed and prevents duplicate
        // observers after the view is recreated.
        viewModel.orders.observe(viewLifecycleOwner) {
            adapter.submitList(it, it, false)
        }

        binding.btnConfirm.setOnClickListener {
            switchTab(
                TabSwitch(
                    TABS.TAB1,
                    true,
                    HandsFreeFragment()
                )
            )
        }
    }
}
