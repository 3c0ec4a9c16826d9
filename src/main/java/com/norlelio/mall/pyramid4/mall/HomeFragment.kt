/*
 * Builds the mall home screen: horizontal carousels of campaigns, nearby, shopping and food
 * promotions, shops, food shops and open vouchers, fed by HomeViewModel LiveData, plus shortcut
 * buttons that push fragments, open web pages or launch another app. Adapters and the login dialog
 * belong to the fragment instance, while binding and observers are rebuilt each time the view is
 * created. Position updates go from PositionManager through a listener registered in onViewCreated
 * into getNearbyPromotions. onDestroyView stops PositionManager and removes that listener, so both
 * must be set up again for every new view.
 */
package com.norlelio.mall.pyramid4.mall

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.amenities.AmenitiesFragment
import com.norlelio.mall.pyramid4.analytics.AnalyticsMall
import com.norlelio.mall.pyramid4.campaign.CampaignDetailsArgs
import com.norlelio.mall.pyramid4.campaign.CampaignDetailsFragment
import com.norlelio.mall.pyramid4.databinding.FragmentHomeBinding
import com.norlelio.mall.pyramid4.handsfree.HandsFreeFragment
import com.norlelio.mall.pyramid4.login.LoginPhoneFragment
import com.norlelio.mall.pyramid4.promotion.PromotionDetailsArgs
import com.norlelio.mall.pyramid4.promotion.PromotionDetailsFragment
import com.norlelio.mall.pyramid4.promotion.PromotionListingArgs
import com.norlelio.mall.pyramid4.promotion.PromotionListingFragment
import com.norlelio.mall.pyramid4.rewards.OpenVoucherDetailsArgs
import com.norlelio.mall.pyramid4.rewards.OpenVoucherDetailsFragment
import com.norlelio.mall.pyramid4.rewards.OpenVoucherRecyclerAdapter
import com.norlelio.mall.pyramid4.rewards.VoucherCatalogueFragment
import com.norlelio.mall.pyramid4.search.UniversalSearchFragment
import com.norlelio.mall.pyramid4.services.PositionListener
import com.norlelio.mall.pyramid4.services.PositionManager
import com.norlelio.mall.pyramid4.shop.ShopDetailsArgs
import com.norlelio.mall.pyramid4.shop.ShopDetailsFragment
import com.norlelio.mall.pyramid4.shop.ShopListingArgs
import com.norlelio.mall.pyramid4.shop.ShopListingFragment
import com.norlelio.mall.pyramid4.tools.HorizontalSpacingItemDecoration
import com.norlelio.mall.pyramid4.utils.checkPermission
import com.norlelio.mall.pyramid4.utils.getDialog
import com.norlelio.mall.pyramid4.utils.getDrawable
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.isGMSAvailable
import com.norlelio.mall.pyramid4.utils.isHMSAvailable
import com.norlelio.mall.pyramid4.utils.launchDialog
import com.norlelio.mall.pyramid4.utils.launchURL
import com.norlelio.mall.pyramid4.utils.logScreenView
import com.norlelio.mall.pyramid4.utils.showSimpleToast

class HomeFragment : Fragment() {

    /**
     * Adapters are created once per fragment instance and reattached to each new RecyclerView, so
     * they keep their lists and click listeners when the view is rebuilt from the back stack.
     */
    private val campaignAdapter = CampaignRecyclerAdapter()
    /**
     * The three promotion carousels use separate HoriPromotionRecyclerAdapter instances, so each
     * section keeps its own list and its own click listener.
     */
    private val nearbyAdapter = HoriPromotionRecyclerAdapter()
    private val promoAdapter = HoriPromotionRecyclerAdapter()
    private val foodPromoAdapter = HoriPromotionRecyclerAdapter()
    private val shopAdapter = HoriShopRecyclerAdapter()
    private val foodShopAdapter = HoriShopRecyclerAdapter()
    private val voucherAdapter = OpenVoucherRecyclerAdapter()

    /**
     * Reassigned on every onCreateView; the position listener and click handlers read this
     * property, so they always write to the current view's binding.
     */
    private lateinit var binding: FragmentHomeBinding
    private var positionListener: PositionListener? = null
    private lateinit var viewModel: HomeViewModel

    /**
     * Built once with the fragment and shared by every login-gated button below, so repeated taps
     * reuse the same dialog instead of creating new ones.
     */
    private val loginDialog = LoginPhoneFragment().getDialog(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logScreenView()

        // If fine location is already granted, tracking starts at once; otherwise the user is
        // asked, and tracking starts only after a grant.
        if (checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            PositionManager.start()
        } else {
            // registerForActivityResult has to be called while the fragment is being created,
            // which is why the request is registered here rather than from a later callback.
            val registerForActivityResult = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                if (it) {
                    PositionManager.start()
                } else {
                    // On denial nothing else changes; the nearby section then stays under the
                    // control of PositionManager.valid and validUpdated.
                    showSimpleToast("Permission not granted by the user.")
                }
            }
            registerForActivityResult.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to the fragment, not the view, so the same HomeViewModel and its loaded data
        // outlive a destroyed and recreated view.
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        binding = FragmentHomeBinding.inflate(inflater, container, false)

        // Campaign
        binding.iCampaign.rvCampaign.apply {
            adapter = campaignAdapter
            val layoutManager = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )
            addItemDecoration(
                DividerItemDecoration(context, layoutManager.orientation).apply {
                    getDrawable(R.drawable.ic_divider)?.let {
                        setDrawable(it)
                    }
                }
            )
        }

        // Nearby promos
        binding.iNearbyDeals.rvPromotion.apply {
            adapter = nearbyAdapter
            addItemDecoration(HorizontalSpacingItemDecoration(16f))
        }
        // Shopping promos
        binding.iShoppingDeals.rvPromotion.apply {
            adapter = promoAdapter
            addItemDecoration(HorizontalSpacingItemDecoration(16f))
        }

        // Food promos
        binding.iHungry.rvFoodDeals.apply {
            adapter = foodPromoAdapter
            addItemDecoration(HorizontalSpacingItemDecoration(16f))
        }

        // Shops
        binding.iShops.rvShops.apply {
            adapter = shopAdapter
            addItemDecoration(HorizontalSpacingItemDecoration(16f))
        }

        // Food Shops
        binding.iFoodShops.rvFbShops.apply {
            adapter = foodShopAdapter
            addItemDecoration(HorizontalSpacingItemDecoration(16f))
        }

        // Open Vouchers
        binding.iVoucher.rvVoucher.apply {
            adapter = voucherAdapter
            val layoutManager = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )
            addItemDecoration(
                DividerItemDecoration(context, layoutManager.orientation).apply {
                    getDrawable(R.drawable.ic_divider)?.let {
                        setDrawable(it)
                    }
                }
            )
        }

        // Called with an empty callback, so the result is used only through the ViewModel's own
        // state, not here.
        viewModel.getCatalogue {}

        // Hide nearby deals if location cannot be determined
        binding.iNearbyDeals.clParent.visibility = if (PositionManager.valid) View.VISIBLE else View.GONE

        // Get user's location
        if (checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // onDestroyView stops PositionManager, so this restart is what resumes position
            // updates when the view is recreated while the fragment instance survives.
            PositionManager.start()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This listener writes to binding, so updates are expected only while the view exists.
        // onDestroyView stops PositionManager and removes the listener.
        PositionManager.addListener(object : PositionListener {
            override fun positionUpdated(x: Float, y: Float, accuracy: Float) {
                // getNearbyPromotions returns its list directly for the given coordinates, and the
                // list is applied to the view right away.
                viewModel.getNearbyPromotions(x, y).let {
                    // Hide nearby deals if no nearby promotions
                    binding.iNearbyDeals.rvPromotion.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
                    nearbyAdapter.submitList(it)
                }
            }

            override fun headingUpdated(angle: Float) {}

            override fun validUpdated(valid: Boolean) {
                // Hide nearby deals if location cannot be determined
                binding.iNearbyDeals.clParent.visibility = if (valid) View.VISIBLE else View.GONE
            }
        }.also { positionListener = it })

        // Login state
        viewModel.isLoggedIn.observe(viewLifecycleOwner) {
            // A null login state counts as logged out here and in every button below.
            binding.tvGreetings.visibility = if (it == true) View.VISIBLE else View.GONE

            // Click listeners are replaced on each login-state emission, so each handler captures
            // the latest value of it instead of reading it when clicked.
            binding.iExtraButtons.btnAmenities.setOnClickListener { _ ->
                if (it == true)
                    getFindController()?.pushFragment(AmenitiesFragment())
                else
                    launchDialog(loginDialog)
            }

            binding.iExtraButtons.btnHandsFree.setOnClickListener { _ ->
                if (it == true) {
                    // authHandsFree is started with an empty callback and the fragment is pushed
                    // straight away, without waiting for it to finish.
                    viewModel.authHandsFree {}
                    getFindController()?.pushFragment(HandsFreeFragment())
                } else
                    launchDialog(loginDialog)
            }

            binding.iExtraButtons.btnBrandChat.setOnClickListener { _ ->
                if (it == true) {
                    AnalyticsMall.logBrandChatViewed()
                    launchURL(viewModel.chatBotUrl)
                } else
                    launchDialog(loginDialog)
            }
        }

        // Greetings text
        viewModel.greetings.observe(viewLifecycleOwner) {
            binding.tvGreetings.text = it
        }

        // Search
        binding.iSearch.cvSearch.setOnClickListener {
            // Disabling the card stops repeat taps from opening several search dialogs; it is
            // enabled again only when the search fragment is destroyed.
            it.isEnabled = false
            val fragment = UniversalSearchFragment()
            fragment.setOnDestroyListener {
                it.isEnabled = true
            }
            launchDialog(fragment.getDialog())
        }

        // Makan Wheel
        binding.iExtraButtons.btnMakanWheel.setOnClickListener {
            getFindController()?.pushFragment(MakanWheelFragment())
        }

        // Parking
        binding.iExtraButtons.btnSmartParking.setOnClickListener {
            AnalyticsMall.logSmartParkingViewed()
            launchURL("https://www.mall-portal.example/smartparking")
        }

        // Leo Cubs
        binding.iExtraButtons.btnLeoCubs.setOnClickListener {
            getFindController()?.pushFragment(LeoCubsFragment())
        }

        // For Families
        binding.iExtraButtons.btnForFamilies.setOnClickListener {
            getFindController()?.pushFragment(ForFamiliesFragment())
        }

        // F&B CPR
        binding.iExtraButtons.btnCpr.setOnClickListener {
            AnalyticsMall.logFoodCPRViewed()
            launchURL("https://www.mall-portal.example/foodcpr")
        }

        // Sustainable Development Goal
        binding.iExtraButtons.btnSdg.setOnClickListener {
            AnalyticsMall.logSunwaySDGViewed()
            launchURL("https://www.mall-portal.example/sustainable-development-goals")
        }

        // Sunway Pals
        binding.iExtraButtons.btnSunwayPals.setOnClickListener {
            val intent = context?.packageManager?.getLaunchIntentForPackage("com.sunway.sunwaypals")
            // Order matters: an installed app is launched first; otherwise the isGMSAvailable
            // store page is tried before the isHMSAvailable one, so a device with both gets the
            // first; a toast shows only when neither is available.
            if (intent != null) {
                startActivity(intent)
            } else if (isGMSAvailable) {
                launchURL("https://play.google.com/store/apps/details?id=com.sunway.sunwaypals")
            } else if (isHMSAvailable) {
                launchURL("https://appgallery.huawei.com/#/app/C100427303")
            } else {
                showSimpleToast("Play Store / App Gallery unavailable.")
            }
        }

        // Campaigns
        viewModel.campaigns.observe(viewLifecycleOwner) {
            // Unlike the other sections, an empty campaign list hides only the RecyclerView, not a
            // parent container.
            binding.iCampaign.rvCampaign.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            campaignAdapter.submitList(it)
        }

        // Promotions
        viewModel.promotions.observe(viewLifecycleOwner) {
            binding.iShoppingDeals.clParent.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            promoAdapter.submitList(it)
        }

        // Food Promotions
        viewModel.foodPromotions.observe(viewLifecycleOwner) {
            binding.iHungry.clParent.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            foodPromoAdapter.submitList(it)
        }

        // Shops
        viewModel.shops.observe(viewLifecycleOwner) {
            binding.iShops.clParent.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            shopAdapter.submitList(it)
        }

        // Food Shops
        viewModel.foodShops.observe(viewLifecycleOwner) {
            binding.iFoodShops.clParent.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            foodShopAdapter.submitList(it)
        }

        // Open Vouchers
        viewModel.vouchers.observe(viewLifecycleOwner) {
            binding.iVoucher.clParent.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            voucherAdapter.submitList(it)
        }

        // Campaign item click
        campaignAdapter.setOnItemClickListener {
            val fragment = CampaignDetailsFragment()
            // Only the item id crosses into the details screen, packed through the generated Args
            // bundle.
            fragment.arguments = CampaignDetailsArgs(it.id).toBundle()
            getFindController()?.pushFragment(fragment)
        }

        // Promotion item click
        promoAdapter.setOnItemClickListener {
            val fragment = PromotionDetailsFragment()
            fragment.arguments = PromotionDetailsArgs(it.id).toBundle()
            getFindController()?.pushFragment(fragment)
        }

        // Food Promotion item click
        foodPromoAdapter.setOnItemClickListener {
            val fragment = PromotionDetailsFragment()
            fragment.arguments = PromotionDetailsArgs(it.id).toBundle()
            getFindController()?.pushFragment(fragment)
        }

        // Shop item click
        shopAdapter.setOnItemClickListener {
            val fragment = ShopDetailsFragment()
            fragment.arguments = ShopDetailsArgs(it.id).toBundle()
            getFindController()?.pushFragment(fragment)
        }

        // Food Shop item click
        foodShopAdapter.setOnItemClickListener {
            val fragment = ShopDetailsFragment()
            fragment.arguments = ShopDetailsArgs(it.id).toBundle()
            getFindController()?.pushFragment(fragment)
        }

        // Open Vouchers click
        voucherAdapter.setOnItemClickListener {
            val fragment = OpenVoucherDetailsFragment()
            // Vouchers are keyed by their code rather than an id.
            fragment.arguments = OpenVoucherDetailsArgs(it.code).toBundle()
            getFindController()?.pushFragment(fragment)
        }

        // Shopping See all click
        binding.iShoppingDeals.btnSeeAll.setOnClickListener {
            val fragment = PromotionListingFragment()
            // listOfNotNull turns a null fnbCategoryId into an empty list and a present one into a
            // one-element list; here it is the third argument, after a null second argument.
            fragment.arguments = PromotionListingArgs(
                getString(R.string.shopping_deals),
                null,
                listOfNotNull(viewModel.fnbCategoryId).toMutableList()
            ).toBundle()
            getFindController()?.pushFragment(fragment)
        }

        // Vouchers See all click
        binding.iVoucher.btnSeeAll.setOnClickListener {
            getFindController()?.pushFragment(VoucherCatalogueFragment())
        }

        // Food Deals See all click
        binding.iHungry.btnSeeAll.setOnClickListener {
            val fragment = PromotionListingFragment()
            // Here fnbCategoryId goes in as the second argument, not the third as in the shopping
            // listing, so the two listings receive it in different positions.
            fragment.arguments = PromotionListingArgs(
                getString(R.string.hungry),
                listOfNotNull(viewModel.fnbCategoryId).toMutableList()
            ).toBundle()
            getFindController()?.pushFragment(fragment)
        }

        // Shops See all click
        binding.iShops.btnSeeAll.setOnClickListener {
            val fragment = ShopListingFragment()
            // Same argument shape as the shopping listing: a title, null, then the fnbCategoryId
            // list.
            fragment.arguments = ShopListingArgs(
                getString(R.string.shop_picks),
                null,
                listOfNotNull(viewModel.fnbCategoryId)
            ).toBundle()
            getFindController()?.pushFragment(fragment)
        }

        // Food Shops See all click
        binding.iFoodShops.btnSeeAll.setOnClickListener {
            val fragment = ShopListingFragment()
            // Same argument shape as the food deals listing: the fnbCategoryId list goes in as the
            // second argument.
            fragment.arguments = ShopListingArgs(
                getString(R.string.f_amp_b_picks),
                listOfNotNull(viewModel.fnbCategoryId)
            ).toBundle()
            getFindController()?.pushFragment(fragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping here and removing the listener keeps positionUpdated from writing to a binding
        // whose view is gone; onCreateView and onViewCreated restart and re-register for the next
        // view.
        PositionManager.stop()
        positionListener?.let { PositionManager.removeListener(it) }
    }
}
