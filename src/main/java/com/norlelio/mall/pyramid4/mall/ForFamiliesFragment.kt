/*
 * Builds a families screen with seven sections. Five show shops, one shows promotions and one
 * shows events, and each is fed by its own LiveData from ForFamiliesViewModel. onCreateView must
 * run first, because it creates the view model and binding, sets labels and attaches the adapters;
 * onViewCreated then reads both lateinit fields. Observers hide empty sections and fill the
 * adapters. Taps on items open detail fragments by id, and "see all" buttons open listing
 * fragments with category ids fetched from the view model at click time. The login state decides
 * whether the amenities and hands-free buttons navigate or show the shared login dialog.
 */
package com.norlelio.mall.pyramid4.mall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.amenities.AmenitiesFragment
import com.norlelio.mall.pyramid4.databinding.FragmentForFamiliesBinding
import com.norlelio.mall.pyramid4.directory.RoutePlannerFragment
import com.norlelio.mall.pyramid4.event.EventDetailsArgs
import com.norlelio.mall.pyramid4.event.EventDetailsFragment
import com.norlelio.mall.pyramid4.event.EventListingArgs
import com.norlelio.mall.pyramid4.event.EventListingFragment
import com.norlelio.mall.pyramid4.handsfree.HandsFreeFragment
import com.norlelio.mall.pyramid4.login.LoginPhoneFragment
import com.norlelio.mall.pyramid4.promotion.PromotionDetailsArgs
import com.norlelio.mall.pyramid4.promotion.PromotionDetailsFragment
import com.norlelio.mall.pyramid4.promotion.PromotionListingArgs
import com.norlelio.mall.pyramid4.promotion.PromotionListingFragment
import com.norlelio.mall.pyramid4.shop.ShopDetailsArgs
import com.norlelio.mall.pyramid4.shop.ShopDetailsFragment
import com.norlelio.mall.pyramid4.shop.ShopListingArgs
import com.norlelio.mall.pyramid4.shop.ShopListingFragment
import com.norlelio.mall.pyramid4.tools.HorizontalSpacingItemDecoration
import com.norlelio.mall.pyramid4.utils.getDialog
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.launchDialog
import com.norlelio.mall.pyramid4.utils.logScreenView

class ForFamiliesFragment : Fragment() {
    /**
     * Assigned in onCreateView; any read before that, or from code running before the view exists,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentForFamiliesBinding
    private lateinit var viewModel: ForFamiliesViewModel
    /**
     * Adapters are fields rather than view-scoped values, so when the view is recreated the new
     * RecyclerViews get the same adapter instances and the click listeners set on them.
     */
    private val parentSurvivalKitAdapter = HoriShopRecyclerAdapter()
    private val kidFriendlyFoodAdapter = HoriShopRecyclerAdapter()
    private val kidFriendlyEntertainmentAdapter = HoriShopRecyclerAdapter()
    private val shoppingForLittleOnesAdapter = HoriShopRecyclerAdapter()
    private val kidFriendlySalonAdapter = HoriShopRecyclerAdapter()
    private val dealsForLittleOnesAdapter = HoriPromotionRecyclerAdapter()
    private val eventsForLittleOnesAdapter = HoriEventRecyclerAdapter()
    /**
     * Created once when the fragment is constructed and reused by both the amenities and
     * hands-free buttons, so repeated taps launch this same dialog object.
     */
    private val loginDialog = LoginPhoneFragment().getDialog(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate rather than onCreateView, so it fires once per fragment instance, not
        // again each time the view is rebuilt.
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so the same view model and its LiveData survive view recreation
        // and configuration changes.
        viewModel = ViewModelProvider(this)[ForFamiliesViewModel::class.java]
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentForFamiliesBinding.inflate(inflater, container, false).apply {
            iToolbar.tvTitle.text = getString(R.string.for_families)
            iParentSurvivalKit.tvLbl.text = getString(R.string.parents_survival_kit)
            iParentSurvivalKit.tvDescription.text =
                getString(R.string.parents_survival_kit_description)
            iFoodLittle.tvLbl.text = getString(R.string.food_for_little_ones)
            iFoodLittle.tvDescription.text =
                getString(R.string.food_for_little_ones_description)
            iPlayFun.tvLbl.text = getString(R.string.play_fun_time)
            iPlayFun.tvDescription.text =
                getString(R.string.play_fun_time_description)
            iShoppingLittle.tvLbl.text = getString(R.string.shopping_for_little_ones)
            iShoppingLittle.tvDescription.text =
                getString(R.string.shopping_for_little_ones_description)
            iKiddySalon.tvLbl.text = getString(R.string.kiddy_hair_salons)
            iKiddySalon.tvDescription.text =
                getString(R.string.kiddy_hair_salons_description)
            iDealsLittle.tvLbl.text = getString(R.string.deals_for_little_ones)
            iDealsLittle.tvDescription.text =
                getString(R.string.deals_for_little_ones_description)
            iEventsLittle.tvLbl.text = getString(R.string.events_for_little_ones)
            iEventsLittle.tvDescription.text =
                getString(R.string.events_for_little_ones_description)
            // Each RecyclerView is new with every inflation, so adding a decoration here does not
            // stack spacing. Repeating the call on an already decorated list would add the 16f
            // spacing twice.
            iParentSurvivalKit.rvCategories.apply {
                adapter = parentSurvivalKitAdapter
                addItemDecoration(HorizontalSpacingItemDecoration(16f))
            }
            iFoodLittle.rvCategories.apply {
                adapter = kidFriendlyFoodAdapter
                addItemDecoration(HorizontalSpacingItemDecoration(16f))
            }
            iPlayFun.rvCategories.apply {
                adapter = kidFriendlyEntertainmentAdapter
                addItemDecoration(HorizontalSpacingItemDecoration(16f))
            }
            iShoppingLittle.rvCategories.apply {
                adapter = shoppingForLittleOnesAdapter
                addItemDecoration(HorizontalSpacingItemDecoration(16f))
            }
            iKiddySalon.rvCategories.apply {
                adapter = kidFriendlySalonAdapter
                addItemDecoration(HorizontalSpacingItemDecoration(16f))
            }
            iDealsLittle.rvCategories.apply {
                adapter = dealsForLittleOnesAdapter
                addItemDecoration(HorizontalSpacingItemDecoration(16f))
            }
            iEventsLittle.rvCategories.apply {
                adapter = eventsForLittleOnesAdapter
                addItemDecoration(HorizontalSpacingItemDecoration(16f))
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When getFindController returns null, the safe call makes the back arrow do nothing.
        binding.iToolbar.toolbar.setNavigationOnClickListener { getFindController()?.popFragment() }
        // A null or empty emission hides the whole section container (clParent) and still passes
        // that value to submitList. For example, emptyList() gives GONE plus an emptied adapter,
        // while a list of three shops gives VISIBLE and three items.
        viewModel.parentSurvivalKits.observe(viewLifecycleOwner) {
            binding.iParentSurvivalKit.clParent.visibility =
                if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            parentSurvivalKitAdapter.submitList(it)
        }
        viewModel.foodForLittleOnes.observe(viewLifecycleOwner) {
            binding.iFoodLittle.clParent.visibility =
                if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            kidFriendlyFoodAdapter.submitList(it)
        }
        viewModel.playAndFunTime.observe(viewLifecycleOwner) {
            binding.iPlayFun.clParent.visibility =
                if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            kidFriendlyEntertainmentAdapter.submitList(it)
        }
        viewModel.kiddyHairSalons.observe(viewLifecycleOwner) {
            binding.iKiddySalon.clParent.visibility =
                if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            kidFriendlySalonAdapter.submitList(it)
        }
        viewModel.shoppingForLittleOnes.observe(viewLifecycleOwner) {
            binding.iShoppingLittle.clParent.visibility =
                if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            shoppingForLittleOnesAdapter.submitList(it)
        }
        viewModel.dealsForLittleOnes.observe(viewLifecycleOwner) {
            binding.iDealsLittle.clParent.visibility =
                if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            dealsForLittleOnesAdapter.submitList(it)
        }
        viewModel.eventsForLittleOnes.observe(viewLifecycleOwner) {
            binding.iEventsLittle.clParent.visibility =
                if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            eventsForLittleOnesAdapter.submitList(it)
        }
        // Both click listeners are replaced on every emission, so each one captures the latest
        // isLoggedIn. Comparing with == true treats null the same as logged out: the greeting
        // hides and the buttons open loginDialog.
        viewModel.isLoggedIn().observe(viewLifecycleOwner) { isLoggedIn ->
            binding.tvGreetings.visibility = if (isLoggedIn == true) View.VISIBLE else View.GONE
            binding.iExtraButtons.btnAmenities.setOnClickListener {
                if (isLoggedIn == true) {
                    getFindController()?.pushFragment(AmenitiesFragment())
                } else {
                    launchDialog(loginDialog)
                }
            }
            binding.iExtraButtons.btnHandsFree.setOnClickListener {
                if (isLoggedIn == true) {
                    // The hands-free fragment is pushed right after starting authHandsFree,
                    // without waiting for its callback, so that screen opens whatever the auth
                    // outcome.
                    viewModel.authHandsFree {
                        // result is ignored
                    }
                    getFindController()?.pushFragment(HandsFreeFragment())
                } else {
                    launchDialog(loginDialog)
                }
            }
        }
        // Leo Cubs and the route planner are reachable without logging in, unlike the two buttons
        // above.
        binding.iExtraButtons.btnLeoCubs.setOnClickListener {
            getFindController()?.pushFragment(LeoCubsFragment())
        }
        binding.iExtraButtons.btnRoutePlanner.setOnClickListener {
            getFindController()?.pushFragment(RoutePlannerFragment())
        }
        // Only the item's id crosses into the details screen, packed into a bundle by
        // ShopDetailsArgs; the detail fragment has to load the rest itself.
        parentSurvivalKitAdapter.setOnItemClickListener { store ->
            getFindController()?.pushFragment(ShopDetailsFragment().apply {
                arguments = ShopDetailsArgs(store.id).toBundle()
            })
        }
        kidFriendlyFoodAdapter.setOnItemClickListener { store ->
            getFindController()?.pushFragment(ShopDetailsFragment().apply {
                arguments = ShopDetailsArgs(store.id).toBundle()
            })
        }
        kidFriendlyEntertainmentAdapter.setOnItemClickListener { store ->
            getFindController()?.pushFragment(ShopDetailsFragment().apply {
                arguments = ShopDetailsArgs(store.id).toBundle()
            })
        }
        shoppingForLittleOnesAdapter.setOnItemClickListener { store ->
            getFindController()?.pushFragment(ShopDetailsFragment().apply {
                arguments = ShopDetailsArgs(store.id).toBundle()
            })
        }
        kidFriendlySalonAdapter.setOnItemClickListener { store ->
            getFindController()?.pushFragment(ShopDetailsFragment().apply {
                arguments = ShopDetailsArgs(store.id).toBundle()
            })
        }
        // Promotion and event taps follow the same id-only pattern as the shop lists, each using
        // its own details fragment and args class.
        dealsForLittleOnesAdapter.setOnItemClickListener { promotion ->
            getFindController()?.pushFragment(PromotionDetailsFragment().apply {
                arguments = PromotionDetailsArgs(promotion.id).toBundle()
            })
        }
        eventsForLittleOnesAdapter.setOnItemClickListener { event ->
            getFindController()?.pushFragment(EventDetailsFragment().apply {
                arguments = EventDetailsArgs(event.id).toBundle()
            })
        }
        // Sections with a single category id are wrapped in listOfNotNull to match the list
        // parameter. Shopping, deals and events already hold lists (deals as the mutable list its
        // args take).
        binding.iParentSurvivalKit.btnSeeAll.setOnClickListener {
            // Inside apply, this is the new listing fragment, which is not attached yet, so
            // calling its getString would throw. The this@ForFamiliesFragment qualifier takes the
            // title and view model from this screen instead.
            getFindController()?.pushFragment(ShopListingFragment().apply {
                // The category id is read at click time, so it reflects the view model's state
                // when tapped. A null id becomes an empty list, and an id of 5 becomes a
                // one-element list holding 5.
                arguments = ShopListingArgs(
                    this@ForFamiliesFragment.getString(R.string.parents_survival_kit),
                    listOfNotNull(this@ForFamiliesFragment.viewModel.getParentSurvivalKitCategoryId())
                ).toBundle()
            })
        }
        binding.iFoodLittle.btnSeeAll.setOnClickListener {
            getFindController()?.pushFragment(ShopListingFragment().apply {
                arguments = ShopListingArgs(
                    this@ForFamiliesFragment.getString(R.string.food_for_little_ones),
                    listOfNotNull(this@ForFamiliesFragment.viewModel.getFoodForLittleOnesCategoryId())
                ).toBundle()
            })
        }
        binding.iPlayFun.btnSeeAll.setOnClickListener {
            getFindController()?.pushFragment(ShopListingFragment().apply {
                arguments = ShopListingArgs(
                    this@ForFamiliesFragment.getString(R.string.play_fun_time),
                    listOfNotNull(this@ForFamiliesFragment.viewModel.getPlayAndFunTimeCategoryId())
                ).toBundle()
            })
        }
        // Shopping passes its id list through unchanged, so the listing receives however many ids
        // the view model returns, including none.
        binding.iShoppingLittle.btnSeeAll.setOnClickListener {
            getFindController()?.pushFragment(ShopListingFragment().apply {
                arguments = ShopListingArgs(
                    this@ForFamiliesFragment.getString(R.string.shopping_for_little_ones),
                    this@ForFamiliesFragment.viewModel.getShoppingForLittleOnesCategoryIds()
                ).toBundle()
            })
        }
        binding.iKiddySalon.btnSeeAll.setOnClickListener {
            getFindController()?.pushFragment(ShopListingFragment().apply {
                arguments = ShopListingArgs(
                    this@ForFamiliesFragment.getString(R.string.kiddy_hair_salons),
                    listOfNotNull(this@ForFamiliesFragment.viewModel.getKiddyHairSalonsCategoryId())
                ).toBundle()
            })
        }
        // Deals open PromotionListingFragment instead of the shop listing.
        binding.iDealsLittle.btnSeeAll.setOnClickListener {
            getFindController()?.pushFragment(PromotionListingFragment().apply {
                arguments = PromotionListingArgs(
                    this@ForFamiliesFragment.getString(R.string.deals_for_little_ones),
                    this@ForFamiliesFragment.viewModel.getDealsForLittleOnesCategoryIds().toMutableList()
                ).toBundle()
            })
        }
        // Events open EventListingFragment, and their id list is passed through as is, the same
        // way as shopping.
        binding.iEventsLittle.btnSeeAll.setOnClickListener {
            getFindController()?.pushFragment(EventListingFragment().apply {
                arguments = EventListingArgs(
                    this@ForFamiliesFragment.getString(R.string.events_for_little_ones),
                    this@ForFamiliesFragment.viewModel.getEventsForLittleOnesCategoryIds()
                ).toBundle()
            })
        }
    }
}
