/*
 * Shows all items of one kind from one campaign in a single list and opens a detail screen when an
 * item is tapped. onCreateView reads the arguments, gets the ViewModel through the factory and
 * inflates the layout. onViewCreated, which runs after it, wires the toolbar, observes the
 * campaign, attaches the adapter that matches the type and sets each adapter's click handler. All
 * six adapters receive data on every update, but only one is attached to the list.
 */
package com.norlelio.mall.pyramid4.campaign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.norlelio.mall.pyramid4.activity.ActivityDetailsArgs
import com.norlelio.mall.pyramid4.activity.ActivityDetailsFragment
import com.norlelio.mall.pyramid4.activity.ActivityRecyclerAdapter
import com.norlelio.mall.pyramid4.contest.ContestDetailsArgs
import com.norlelio.mall.pyramid4.contest.ContestDetailsFragment
import com.norlelio.mall.pyramid4.contest.ContestRecyclerAdapter
import com.norlelio.mall.pyramid4.databinding.FragmentCampaignSeeAllBinding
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

class CampaignSeeAllFragment: Fragment() {
  private lateinit var binding: FragmentCampaignSeeAllBinding
  private lateinit var factory: CampaignSeeAllViewModelFactory
  private lateinit var viewModel: CampaignSeeAllViewModel

  /**
   * The adapters are fields, so they outlast a destroyed view and keep their click handlers; one
   * is built for every type whether or not it is shown.
   */
  private val scanAdapter = ScanRewardVertAdapter()
  private val eventAdapter = EventRecyclerAdapter()
  private val promoAdapter = PromotionRecyclerAdapter()
  private val shopAdapter = ShopRecyclerAdapter()
  private val activityAdapter = ActivityRecyclerAdapter()
  private val contestAdapter = ContestRecyclerAdapter()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    logScreenView()
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // requireArguments throws IllegalStateException when the fragment was created without
    // arguments.
    val args = CampaignSeeAllArgs(requireArguments())
    factory = CampaignSeeAllViewModelFactory(args)
    // The provider returns the ViewModel already stored for this fragment if there is one, so the
    // factory only runs on first creation.
    viewModel = ViewModelProvider(this, factory)[CampaignSeeAllViewModel::class.java]
    binding = FragmentCampaignSeeAllBinding.inflate(inflater, container, false)

    // Every type except Shop gets 16f of vertical spacing between rows; the decoration goes on the
    // freshly inflated list, so it does not stack when the view is recreated.
    if (viewModel.type != CampaignType.Shop)
      binding.rvItem.addItemDecoration(VerticalSpacingItemDecoration(16f))

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The toolbar's navigation button pops this screen; if getFindController returns null, the tap
    // does nothing.
    binding.iToolbar.toolbar.setNavigationOnClickListener {
      getFindController()?.popFragment()
    }

    // On each emission, including null when the campaign is missing, the matching sublist (or
    // null) goes to all six adapters; the observer stops with the view's lifecycle.
    viewModel.campaign.observe(viewLifecycleOwner) {
      scanAdapter.submitList(it?.getScanRewardsObj())
      eventAdapter.submitList(it?.getEventsObj())
      promoAdapter.submitList(it?.getPromotionsObj())
      shopAdapter.submitList(it?.getShopsObj())
      activityAdapter.submitList(it?.getActivitiesObj())
      contestAdapter.submitList(it?.getContestsObj())
    }

    // The when covers every CampaignType, so adding a value to the enum stops compilation until it
    // is mapped here.
    binding.rvItem.adapter =
      when (viewModel.type) {
        CampaignType.SCAN_REWARD -> scanAdapter
        CampaignType.Event -> eventAdapter
        CampaignType.Activity -> activityAdapter
        CampaignType.Contest -> contestAdapter
        CampaignType.Promotion -> promoAdapter
        CampaignType.Shop -> shopAdapter
      }

    // A tap opens the matching detail fragment and passes only the tapped item's id in its
    // arguments bundle.
    scanAdapter.setOnItemClickListener {
      val fragment = ScanRewardDetailsFragment()
      fragment.arguments = ScanRewardDetailsArgs(it.id).toBundle()
      getFindController()?.pushFragment(fragment)
    }

    eventAdapter.setOnItemClickListener {
      val fragment = EventDetailsFragment()
      fragment.arguments = EventDetailsArgs(it.id).toBundle()
      getFindController()?.pushFragment(fragment)
    }

    activityAdapter.setOnItemClickListener {
      val fragment = ActivityDetailsFragment()
      fragment.arguments = ActivityDetailsArgs(it.id).toBundle()
      getFindController()?.pushFragment(fragment)
    }

    contestAdapter.setOnItemClickListener {
      val fragment = ContestDetailsFragment()
      fragment.arguments = ContestDetailsArgs(it.id).toBundle()
      getFindController()?.pushFragment(fragment)
    }

    promoAdapter.setOnItemClickListener {
      val fragment = PromotionDetailsFragment()
      fragment.arguments = PromotionDetailsArgs(it.id).toBundle()
      getFindController()?.pushFragment(fragment)
    }

    // Shop taps open ShopDetailsFragment the same way; as with the others, nothing is pushed when
    // there is no controller.
    shopAdapter.setOnItemClickListener {
      val fragment = ShopDetailsFragment()
      fragment.arguments = ShopDetailsArgs(it.id).toBundle()
      getFindController()?.pushFragment(fragment)
    }
  }


}
