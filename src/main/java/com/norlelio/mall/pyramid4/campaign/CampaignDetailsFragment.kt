/*
 * Shows one campaign's details. The fragment builds its view model from its arguments, binds the
 * layout, and then watches the campaign. For each of six linked lists (scan rewards, events,
 * promotions, shops, activities and contests) it shows at most the first five entries, hides the
 * section when the list is null or empty, and shows a counted "see all" button only above five
 * entries. Taps on items or on "see all" push a new fragment through getFindController(), and the
 * toolbar's navigation button pops this one. onCreateView must run before onViewCreated, because
 * the lateinit binding and view model are assigned there.
 */
package com.norlelio.mall.pyramid4.campaign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.activity.ActivityDetailsArgs
import com.norlelio.mall.pyramid4.activity.ActivityDetailsFragment
import com.norlelio.mall.pyramid4.activity.ActivityRecyclerAdapter
import com.norlelio.mall.pyramid4.analytics.AnalyticsMall
import com.norlelio.mall.pyramid4.contest.ContestDetailsArgs
import com.norlelio.mall.pyramid4.contest.ContestDetailsFragment
import com.norlelio.mall.pyramid4.contest.ContestRecyclerAdapter
import com.norlelio.mall.pyramid4.databinding.FragmentCampaignDetailsBinding
import com.norlelio.mall.pyramid4.event.EventDetailsArgs
import com.norlelio.mall.pyramid4.event.EventDetailsFragment
import com.norlelio.mall.pyramid4.event.EventRecyclerAdapter
import com.norlelio.mall.pyramid4.promotion.PromotionDetailsArgs
import com.norlelio.mall.pyramid4.promotion.PromotionDetailsFragment
import com.norlelio.mall.pyramid4.promotion.PromotionRecyclerAdapter
import com.norlelio.mall.pyramid4.rewards.ScanRewardDetailsArgs
import com.norlelio.mall.pyramid4.rewards.ScanRewardDetailsFragment
import com.norlelio.mall.pyramid4.rewards.ScanRewardVertAdapter
import com.norlelio.mall.pyramid4.shop.ShopDetailsArgs
import com.norlelio.mall.pyramid4.shop.ShopDetailsFragment
import com.norlelio.mall.pyramid4.shop.ShopRecyclerAdapter
import com.norlelio.mall.pyramid4.tools.VerticalSpacingItemDecoration
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView

class CampaignDetailsFragment : Fragment() {

    /**
     * Assigned in onCreateView. Reading any of these three before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCampaignDetailsBinding
    private lateinit var viewModel: CampaignDetailsViewModel
    private lateinit var factory: CampaignDetailsViewModelFactory
    /**
     * The adapters live as long as the fragment instance, not its view, so they are reused when
     * the view is recreated. Each campaign emission reattaches them to the current RecyclerViews.
     */
    private val scanRewardAdapter = ScanRewardVertAdapter()
    private val eventAdapter = EventRecyclerAdapter()
    private val promoAdapter = PromotionRecyclerAdapter()
    private val shopAdapter = ShopRecyclerAdapter()
    private val activityAdapter = ActivityRecyclerAdapter()
    private val contestAdapter = ContestRecyclerAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, so a view rebuilt from the back stack is not logged
        // again here.
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws IllegalStateException when the fragment was created without an
        // arguments bundle. The parsed arguments are handed to the factory, which the view model
        // is built from.
        val safeArgs = CampaignDetailsArgs(requireArguments())
        factory = CampaignDetailsViewModelFactory(safeArgs)
        // Scoped to this fragment, so the same view model is returned across configuration
        // changes. The factory is only used when no instance exists yet.
        viewModel = ViewModelProvider(this, factory)[CampaignDetailsViewModel::class.java]
        binding = FragmentCampaignDetailsBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Binding to the view's lifecycle rather than the fragment's stops the layout's LiveData
        // observers when the view is destroyed, even if the fragment stays on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.iToolbar.btnShare.visibility = View.GONE

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.iToolbar.btnNavigation.setOnClickListener {
            // The safe call means a tap does nothing when no controller is found.
            getFindController()?.popFragment()
        }
        // The observer runs on every emission, so the analytics call and all six section refreshes
        // repeat each time the campaign changes. The campaign may be null, in which case every
        // list is null and every section is hidden.
        viewModel.campaign.observe(viewLifecycleOwner) { campaign ->
            AnalyticsMall.logCampaignViewed(campaign)

            run {
                val srList = campaign?.getScanRewardsObj()
                binding.iScanRewards.rvScanRewards.adapter = scanRewardAdapter
                // Without this guard each emission would add another decoration, so the spacing
                // would grow with every update.
                if (binding.iScanRewards.rvScanRewards.itemDecorationCount == 0) binding.iScanRewards.rvScanRewards.addItemDecoration(VerticalSpacingItemDecoration(16f))
                binding.iScanRewards.clParent.visibility =
                    if (srList.isNullOrEmpty()) View.GONE else View.VISIBLE
                // The size falls back to 0 for a null list, keeping the button hidden. With 7 scan
                // rewards the button shows with the count 7 in its label, while the list shows 5
                // entries.
                binding.iScanRewards.btnSeeAll.visibility = if ((srList?.size ?: 0) <= 5) View.GONE else View.VISIBLE
                binding.iScanRewards.btnSeeAll.text = getString(R.string.see_all) + " (${srList?.size})"
                // Setting the listener on each emission replaces the previous one instead of
                // stacking them. The id is read from the view model at click time.
                binding.iScanRewards.btnSeeAll.setOnClickListener {
                    val args = CampaignSeeAllArgs(viewModel.id, CampaignType.SCAN_REWARD)
                    val frag = CampaignSeeAllFragment()
                    frag.arguments = args.toBundle()
                    getFindController()?.pushFragment(frag)
                }
                // take(5) returns the whole list when it has five or fewer entries. A null list
                // stays null, because the safe call skips take.
                scanRewardAdapter.submitList(srList?.take(5))
            }
            run {
                // Same steps as the scan reward section, using the event adapter and the Event
                // type for "see all".
                val eList = campaign?.getEventsObj()
                binding.iEvents.rvEvent.adapter = eventAdapter
                if (binding.iEvents.rvEvent.itemDecorationCount == 0) binding.iEvents.rvEvent.addItemDecoration(VerticalSpacingItemDecoration(16f))
                binding.iEvents.clParent.visibility =
                    if (eList.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.iEvents.btnSeeAll.visibility = if ((eList?.size ?: 0) <= 5) View.GONE else View.VISIBLE
                binding.iEvents.btnSeeAll.text = getString(R.string.see_all) + " (${eList?.size})"
                binding.iEvents.btnSeeAll.setOnClickListener {
                    val args = CampaignSeeAllArgs(viewModel.id, CampaignType.Event)
                    val frag = CampaignSeeAllFragment()
                    frag.arguments = args.toBundle()
                    getFindController()?.pushFragment(frag)
                }
                eventAdapter.submitList(eList?.take(5))
            }
            run {
                // Same steps as above, using the promotion adapter and the Promotion type for "see
                // all".
                val pList = campaign?.getPromotionsObj()
                binding.iPromos.rvPromo.adapter = promoAdapter
                if (binding.iPromos.rvPromo.itemDecorationCount == 0) binding.iPromos.rvPromo.addItemDecoration(VerticalSpacingItemDecoration(16f))
                binding.iPromos.clParent.visibility =
                    if (pList.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.iPromos.btnSeeAll.visibility = if ((pList?.size ?: 0) <= 5) View.GONE else View.VISIBLE
                binding.iPromos.btnSeeAll.text = getString(R.string.see_all) + " (${pList?.size})"
                binding.iPromos.btnSeeAll.setOnClickListener {
                    val args = CampaignSeeAllArgs(viewModel.id, CampaignType.Promotion)
                    val frag = CampaignSeeAllFragment()
                    frag.arguments = args.toBundle()
                    getFindController()?.pushFragment(frag)
                }
                promoAdapter.submitList(pList?.take(5))
            }
            run {
                // Same steps as the other sections, but no spacing decoration is added to this
                // RecyclerView.
                val shList = campaign?.getShopsObj()
                binding.iShops.rvShop.adapter = shopAdapter
                binding.iShops.clParent.visibility =
                    if (shList.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.iShops.btnSeeAll.visibility = if ((shList?.size ?: 0) <= 5) View.GONE else View.VISIBLE
                binding.iShops.btnSeeAll.text = getString(R.string.see_all) + " (${shList?.size})"
                binding.iShops.btnSeeAll.setOnClickListener {
                    val args = CampaignSeeAllArgs(viewModel.id, CampaignType.Shop)
                    val frag = CampaignSeeAllFragment()
                    frag.arguments = args.toBundle()
                    getFindController()?.pushFragment(frag)
                }
                shopAdapter.submitList(shList?.take(5))
            }
            run {
                // Same steps as above, using the activity adapter and the Activity type for "see
                // all".
                val aList = campaign?.getActivitiesObj()
                binding.iActivities.rvActivity.adapter = activityAdapter
                if (binding.iActivities.rvActivity.itemDecorationCount == 0) binding.iActivities.rvActivity.addItemDecoration(VerticalSpacingItemDecoration(16f))
                binding.iActivities.clParent.visibility =
                    if (aList.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.iActivities.btnSeeAll.visibility = if ((aList?.size ?: 0) <= 5) View.GONE else View.VISIBLE
                binding.iActivities.btnSeeAll.text = getString(R.string.see_all) + " (${aList?.size})"
                binding.iActivities.btnSeeAll.setOnClickListener {
                    val args = CampaignSeeAllArgs(viewModel.id, CampaignType.Activity)
                    val frag = CampaignSeeAllFragment()
                    frag.arguments = args.toBundle()
                    getFindController()?.pushFragment(frag)
                }
                activityAdapter.submitList(aList?.take(5))
            }
            run {
                // Same steps as above, using the contest adapter and the Contest type for "see
                // all".
                val cList = campaign?.getContestsObj()
                binding.iContests.rvContest.adapter = contestAdapter
                if (binding.iContests.rvContest.itemDecorationCount == 0) binding.iContests.rvContest.addItemDecoration(VerticalSpacingItemDecoration(16f))
                binding.iContests.clParent.visibility =
                    if (cList.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.iContests.btnSeeAll.visibility = if ((cList?.size ?: 0) <= 5) View.GONE else View.VISIBLE
                binding.iContests.btnSeeAll.text = getString(R.string.see_all) + " (${cList?.size})"
                binding.iContests.btnSeeAll.setOnClickListener {
                    val args = CampaignSeeAllArgs(viewModel.id, CampaignType.Contest)
                    val frag = CampaignSeeAllFragment()
                    frag.arguments = args.toBundle()
                    getFindController()?.pushFragment(frag)
                }
                contestAdapter.submitList(cList?.take(5))
            }
        }
        // Item click listeners are set once per view creation, outside the observer, because they
        // do not depend on the campaign. Each one opens the detail screen of the tapped item,
        // keyed by that item's id.
        scanRewardAdapter.setOnItemClickListener {
            val args = ScanRewardDetailsArgs(it.id)
            val frag = ScanRewardDetailsFragment()
            frag.arguments = args.toBundle()
            getFindController()?.pushFragment(frag)
        }
        // Opens the event details screen for the tapped event's id.
        eventAdapter.setOnItemClickListener {
            val args = EventDetailsArgs(it.id)
            val frag = EventDetailsFragment()
            frag.arguments = args.toBundle()
            getFindController()?.pushFragment(frag)
        }
        // Opens the promotion details screen for the tapped promotion's id.
        promoAdapter.setOnItemClickListener {
            val args = PromotionDetailsArgs(it.id)
            val frag = PromotionDetailsFragment()
            frag.arguments = args.toBundle()
            getFindController()?.pushFragment(frag)
        }
        // Opens the shop details screen for the tapped shop's id.
        shopAdapter.setOnItemClickListener {
            val args = ShopDetailsArgs(it.id)
            val frag = ShopDetailsFragment()
            frag.arguments = args.toBundle()
            getFindController()?.pushFragment(frag)
        }
        // Opens the activity details screen for the tapped activity's id.
        activityAdapter.setOnItemClickListener {
            val args = ActivityDetailsArgs(it.id)
            val frag = ActivityDetailsFragment()
            frag.arguments = args.toBundle()
            getFindController()?.pushFragment(frag)
        }
        // Opens the contest details screen for the tapped contest's id. As with the others,
        // nothing happens if no controller is found.
        contestAdapter.setOnItemClickListener {
            val args = ContestDetailsArgs(it.id)
            val frag = ContestDetailsFragment()
            frag.arguments = args.toBundle()
            getFindController()?.pushFragment(frag)
        }
    }
}
