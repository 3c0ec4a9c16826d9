/*
 * Shows one order's details. It builds an OrderDetailsViewModel from the fragment arguments and
 * binds it to the layout. On each order emission it relabels the screen for pickup or drop-off,
 * feeds the tracking list and rebinds the receipt and collect buttons. Navigation goes through
 * getFindController(), so a null controller makes the back, receipt and collect taps do nothing.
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
import com.norlelio.mall.pyramid4.databinding.FragmentOrderDetailsBinding
import com.norlelio.mall.pyramid4.general.WebViewArgs
import com.norlelio.mall.pyramid4.general.WebViewFragment
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView

class OrderDetailsFragment : Fragment() {
    private lateinit var binding: FragmentOrderDetailsBinding
    private val adapter =
        TrackingRecyclerAdapter()
    private lateinit var viewModel: OrderDetailsViewModel
    private lateinit var factory: OrderDetailsViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments() throws IllegalStateException when the fragment has no arguments, so
        // callers must supply an OrderDetailsArgs bundle.
        val args = OrderDetailsArgs(requireArguments())
        factory =
            OrderDetailsViewModelFactory(
                args
            )
        // The factory is used only when no OrderDetailsViewModel exists yet for this fragment;
        // after a configuration change the existing instance is returned.
        viewModel = ViewModelProvider(this, factory)
            .get(OrderDetailsViewModel::class.java)
        binding = FragmentOrderDetailsBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.rvTracking.adapter = adapter
        binding.iToolbar.tvTitle.text = getString(R.string.pickup_detail)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.iToolbar.toolbar.setNavigationOnClickListener { getFindController()?.popFragment() }

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed;
        // analytics are logged on every emission, including a null order.
        viewModel.order.observe(viewLifecycleOwner) { order ->
            AnalyticsHandsFree.logHandsFreeTrackViewed(order)
            // A null order, for example an id missing from the orders map, is shown as a drop-off
            // with the destination hidden and collect disabled.
            val isPickup = order?.isPickup == true
            if (isPickup) {
                binding.tvTitle.setText(R.string.pickup_detail)
                binding.tvLocationLbl.setText(R.string.pickup_from)
                binding.tvDestinationLbl.visibility = View.VISIBLE
                binding.tvDestination.visibility = View.VISIBLE
            } else {
                binding.tvTitle.setText(R.string.drop_off_detail)
                binding.tvLocationLbl.setText(R.string.drop_off_at)
                binding.tvDestinationLbl.visibility = View.GONE
                binding.tvDestination.visibility = View.GONE
            }
            binding.btnCollect.isEnabled = order?.isActive ?: false
            adapter.submitOrder(order)
            // Listeners are replaced on each emission so taps use the latest order; with no
            // receipt, the tap does nothing.
            binding.btnViewReceipt.setOnClickListener {
                order?.receipt?.let { receipt ->
                    getFindController()?.pushFragment(WebViewFragment().apply {
                        arguments = WebViewArgs(receipt, true).toBundle()
                    })
                }
            }
            binding.btnCollect.setOnClickListener {
                getFindController()?.pushFragment(CollectShoppingFragment().apply {
                    // order?.id can be null here and is passed on as null.
                    arguments = CollectShoppingArgs(order?.id).toBundle()
                })
            }
        }
    }
}
