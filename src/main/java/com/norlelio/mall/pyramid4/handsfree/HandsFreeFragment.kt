/*
 * Shows the user's hands-free shopping bags and the participating shops, with pull-to-refresh,
 * info screens and pickup, drop-off, collect and counter actions. onCreateView creates the view
 * model and binding, attaches the two list adapters and starts the first order load with the
 * refresh spinner on. onViewCreated then wires listeners and LiveData observers. The observers
 * push orders and shops into their adapters and toggle the sections' visibility. Navigation goes
 * through getFindController(), so when it returns null a tap simply does nothing.
 */
package com.norlelio.mall.pyramid4.handsfree

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.analytics.AnalyticsHandsFree
import com.norlelio.mall.pyramid4.databinding.FragmentHandsFreeBinding
import com.norlelio.mall.pyramid4.login.LoginPhoneFragment
import com.norlelio.mall.pyramid4.shop.ShopDetailsArgs
import com.norlelio.mall.pyramid4.shop.ShopDetailsFragment
import com.norlelio.mall.pyramid4.shop.ShopListingArgs
import com.norlelio.mall.pyramid4.shop.ShopListingFragment
import com.norlelio.mall.pyramid4.shop.ShopRecyclerAdapter
import com.norlelio.mall.pyramid4.tools.VerticalSpacingItemDecoration
import com.norlelio.mall.pyramid4.utils.getDialog
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.launchDialog
import com.norlelio.mall.pyramid4.utils.logScreenView

class HandsFreeFragment : Fragment() {

    private lateinit var viewModel: HandsFreeViewModel
    private lateinit var binding: FragmentHandsFreeBinding
    /**
     * Both adapters and the login dialog are built once per fragment instance, not per view, so
     * one login dialog object serves all three login-gated buttons.
     */
    private val orderAdapter = OrderRecyclerAdapter()
    private val shopAdapter = ShopRecyclerAdapter()
    private val loginDialog = LoginPhoneFragment().getDialog(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Assigned here rather than in onCreate because onViewCreated relies on it being set
        // before any listener or observer is attached.
        viewModel = ViewModelProvider(this).get(HandsFreeViewModel::class.java)
        binding = FragmentHandsFreeBinding.inflate(inflater, container, false)

        binding.iToolbar.tvTitle.text = getString(R.string.hands_free)
        binding.iToolbar.toolbar.inflateMenu(R.menu.info_menu)

        binding.iShoppingBags.rvShoppingBags.apply {
            adapter = orderAdapter
            addItemDecoration(VerticalSpacingItemDecoration(16f))
        }
        binding.iParticipatingShops.rvShops.adapter = shopAdapter

        binding.iHandsFreeInfo.tvRestricted.movementMethod = LinkMovementMethod.getInstance()

        // The spinner is turned on by hand for the first load; the getOrders callback turns it off
        // again, the same way the pull-to-refresh listener does.
        binding.srLayout.isRefreshing = true
        viewModel.getOrders {
            binding.srLayout.isRefreshing = false
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsHandsFree.logHandsFreeViewed()
        binding.iToolbar.toolbar.setNavigationOnClickListener {
            getFindController()?.popFragment()
        }
        binding.srLayout.setOnRefreshListener {
            viewModel.getOrders {
                binding.srLayout.isRefreshing = false
            }
        }
        binding.iToolbar.toolbar.setOnMenuItemClickListener {
            // Returning true only for the info item marks it handled; any other menu item is left
            // to default handling.
            if (it.itemId == R.id.m_info) {
                getFindController()?.pushFragment(HandsFreeInfoFragment())
                true
            } else {
                false
            }
        }
        binding.iHandsFreeInfo.btnLearnMore.setOnClickListener {
            getFindController()?.pushFragment(HandsFreeInfoFragment())
        }
        viewModel.orders.observe(viewLifecycleOwner, {
            // A null list counts as empty, so the empty-state card shows both before data arrives
            // and when there are no orders; submitList(null) clears the list.
            binding.iShoppingBags.cvEmptyState.isVisible = it.isNullOrEmpty()
            orderAdapter.submitList(it)
        })
        viewModel.shops.observe(viewLifecycleOwner, {
            // Unlike the orders section, the whole shops section is hidden when there is nothing
            // to show.
            binding.iParticipatingShops.clParent.isVisible = !it.isNullOrEmpty()
            shopAdapter.submitList(it)
        })
        // `== true` treats a null login state as logged out. When logged in, a token is fetched
        // first and orders are then reloaded with an empty callback, so this reload never changes
        // the refresh spinner.
        viewModel.isLoggedIn.observe(viewLifecycleOwner, { isLoggedIn ->
            if (isLoggedIn == true) {
                viewModel.getToken {
                    viewModel.getOrders {}
                }
            }
            // Hands-free buttons
            binding.iExtraButtons.btnPickup.setOnClickListener {
                // The click handlers are set again on every login-state emission, so each one
                // holds the latest isLoggedIn value. When the user is not logged in, the login
                // dialog opens instead of navigating.
                if (isLoggedIn == true) {
                    getFindController()?.pushFragment(
                            RequestPickupFragment().apply {
                                // Pickup and drop-off open the same fragment under the same tag;
                                // the boolean argument (true here, false for drop-off) is the only
                                // difference.
                                arguments = RequestPickupArgs(true).toBundle()
                            },
                            "RequestPickupFragment"
                    )
                } else launchDialog(loginDialog)
            }
            binding.iExtraButtons.btnDropOff.setOnClickListener {
                if (isLoggedIn == true) {
                    getFindController()?.pushFragment(
                            RequestPickupFragment().apply {
                                arguments = RequestPickupArgs(false).toBundle()
                            },
                            "RequestPickupFragment"
                    )
                }
                else launchDialog(loginDialog)
            }
            binding.iExtraButtons.btnCollect.setOnClickListener {
                if (isLoggedIn == true) {
                        getFindController()?.pushFragment(
                                CollectShoppingFragment()
                        )
                } else launchDialog(loginDialog)
            }

        })

        viewModel.collectionHub.observe(
                viewLifecycleOwner
        ) { hubId ->

            binding.iExtraButtons.btnCounter.setOnClickListener {
                // If the hub id is null, the tap does nothing and no analytics event is logged.
                // Until collectionHub first emits, this observer has attached no listener to the
                // counter button.
                hubId?.toInt()?.let { locationId ->
                    AnalyticsHandsFree.logHandsFreeCounterViewed()
                    getFindController()?.pushFragment(
                        ShopDetailsFragment().apply {
                            arguments = ShopDetailsArgs(locationId).toBundle()
                        }
                    )
                }
            }
        }

        binding.iShoppingBags.btnSeeAll.setOnClickListener {
            getFindController()?.pushFragment(OrderSeeAllFragment())
        }
        binding.iParticipatingShops.btnSeeAll.setOnClickListener {
            getFindController()?.pushFragment(
                    ShopListingFragment().apply {
                        // listOfNotNull gives an empty category list when getHfCategoryId()
                        // returns null, so the listing then has no category filter from this
                        // screen.
                        arguments = ShopListingArgs(
                                getString(R.string.participating_shops),
                                listOfNotNull(this@HandsFreeFragment.viewModel.getHfCategoryId()),
                                null,
                                false
                        ).toBundle()
                    }
            )
        }
        // The order or shop row's id is the only thing passed to the details screen.
        orderAdapter.setOnItemClickListener { order ->
            getFindController()?.pushFragment(
                    OrderDetailsFragment().apply {
                        arguments = OrderDetailsArgs(order.id).toBundle()
                    }
            )
        }
        shopAdapter.setOnItemClickListener { shop ->
            getFindController()?.pushFragment(
                    ShopDetailsFragment().apply {
                        arguments = ShopDetailsArgs(shop.id).toBundle()
                    }
            )
        }
    }

}
