/*
 * Shows one shop's details: it reads the shop arguments, gets a view model through a factory,
 * binds the layout and attaches five list adapters to their sections. It then observes the view
 * model's shop, voucher, promotion, brand and similar-shop data, showing each section only when
 * its list is non-empty. Clicking a list item pushes the matching detail fragment through the find
 * controller. The view model and binding are set in onCreateView, so onViewCreated and every
 * observer depend on that call having run first.
 */
package com.norlelio.mall.pyramid4.shop

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.PagerSnapHelper
import com.norlelio.mall.pyramid4.analytics.AnalyticsDirectory
import com.norlelio.mall.pyramid4.databinding.FragmentShopDetailsBinding
import com.norlelio.mall.pyramid4.directory.CategoryRecyclerAdapter
import com.norlelio.mall.pyramid4.map.MapArgs
import com.norlelio.mall.pyramid4.map.MapFragment
import com.norlelio.mall.pyramid4.promotion.PromotionDetailsArgs
import com.norlelio.mall.pyramid4.promotion.PromotionDetailsFragment
import com.norlelio.mall.pyramid4.promotion.PromotionRecyclerAdapter
import com.norlelio.mall.pyramid4.rewards.OpenVoucherDetailsArgs
import com.norlelio.mall.pyramid4.rewards.OpenVoucherDetailsFragment
import com.norlelio.mall.pyramid4.rewards.OpenVoucherRecyclerAdapter
import com.norlelio.mall.pyramid4.tools.VerticalSpacingItemDecoration
import com.norlelio.mall.pyramid4.utils.getDialog
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.getLocationNode
import com.norlelio.mall.pyramid4.utils.launchDialog
import com.norlelio.mall.pyramid4.utils.logScreenView
import com.norlelio.mall.pyramid4.utils.toPx

class ShopDetailsFragment : Fragment() {

    private val imageAdapter: ShopDetailImageAdapter = ShopDetailImageAdapter()
    private val voucherAdapter: OpenVoucherRecyclerAdapter = OpenVoucherRecyclerAdapter()
    private val promoAdapter: PromotionRecyclerAdapter = PromotionRecyclerAdapter()
    private val brandAdapter: CategoryRecyclerAdapter = CategoryRecyclerAdapter(8f.toPx())
    private val shopAdapter: ShopRecyclerAdapter = ShopRecyclerAdapter()

    private lateinit var factory: ShopDetailsViewModelFactory
    private lateinit var viewModel: ShopDetailsViewModel
    private lateinit var binding: FragmentShopDetailsBinding

    /**
     * Called once per fragment instance, so the screen view is logged once even if the view is
     * rebuilt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws IllegalStateException when the fragment was created without an
        // arguments bundle.
        val args = ShopDetailsArgs(requireArguments())

        factory = ShopDetailsViewModelFactory(args)
        // The provider is scoped to this fragment, so an existing view model survives view
        // recreation and configuration changes; the factory only runs when none exists yet.
        viewModel = ViewModelProvider(this, factory).get(ShopDetailsViewModel::class.java)

        binding = FragmentShopDetailsBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Uses the view lifecycle so LiveData observed by layout expressions stops updating once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.rvImages.adapter = imageAdapter
        // The snap helper makes the image list settle on one image per swipe, and the indicator
        // tracks that position.
        val helper = PagerSnapHelper()
        helper.attachToRecyclerView(binding.rvImages)
        binding.ipiImages.attachToRecyclerView(binding.rvImages)

        binding.iVouchers.rvReward.adapter = voucherAdapter
        binding.iVouchers.rvReward.addItemDecoration(VerticalSpacingItemDecoration(16f))

        binding.iPromos.rvPromo.adapter = promoAdapter
        binding.iPromos.rvPromo.addItemDecoration(VerticalSpacingItemDecoration(16f))

        binding.iBrands.rvBrand.adapter = brandAdapter

        binding.iShops.rvShop.adapter = shopAdapter

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iToolbar.btnNavigation.setOnClickListener {
            getFindController()?.popFragment()
        }

        binding.iToolbar.btnShare.setOnClickListener {
            val pref = "https://www.mall.example/mobile-app-link"
            // Before the shop has loaded, the id segment becomes the text null.
            val shop = "$pref/shop/${viewModel.shop.value?.id}"
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, shop)
            }
            // A chooser is shown on every share instead of reusing a remembered default app.
            startActivity(Intent.createChooser(intent, "Share"))
        }

        // Every emission reattaches the click listeners, replacing the earlier ones so they read
        // the latest shop.
        viewModel.shop.observe(viewLifecycleOwner) {
            // Log analytics
            AnalyticsDirectory.logShopViewed(it)

            imageAdapter.submitList(it?.images)

            // Phone
            binding.btnPhone.visibility = if (!it?.phone.isNullOrEmpty()) VISIBLE else GONE
            binding.btnPhone2.visibility = if (!it?.phone2.isNullOrEmpty()) VISIBLE else GONE

            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed.
            binding.btnPhone.setOnClickListener { _ ->
                Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:${it?.phone}")
                }.also {
                    startActivity(it)
                }
            }

            // Phone 2
            binding.btnPhone2.setOnClickListener { _ ->
                Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:${it?.phone2}")
                }.also {
                    startActivity(it)
                }
            }

            // Map
            if (it != null) {
                binding.btnMap.setOnClickListener { view ->
                    getLocationNode(it) {
                        val dialog = MapFragment()
                        // If the id is null the block returns and no map dialog opens.
                        dialog.arguments = MapArgs(it?.id ?: return@getLocationNode).toBundle()
                        // The button stays disabled while the map dialog is open and is enabled
                        // again when it is destroyed, so repeated taps cannot stack dialogs.
                        view.isEnabled = false
                        dialog.setOnDestroyListener {
                            view.isEnabled = true
                        }
                        launchDialog(dialog.getDialog(true))
                    }
                }
            }
        }

        viewModel.vouchers.observe(viewLifecycleOwner) {
            // A null list and an empty list both hide the section, since null == true is false; a
            // list of three vouchers shows it.
            binding.ivVoucher.visibility = if (it?.isNotEmpty() == true) VISIBLE else GONE
            binding.iVouchers.llParent.visibility = if (it?.isNotEmpty() == true) VISIBLE else GONE
            voucherAdapter.submitList(it)
        }

        viewModel.promotions.observe(viewLifecycleOwner) {
            binding.ivPromo.visibility = if (it?.isNotEmpty() == true) VISIBLE else GONE
            binding.iPromos.llParent.visibility = if (it?.isNotEmpty() == true) VISIBLE else GONE
            promoAdapter.submitList(it)
        }

        viewModel.brandCategories.observe(viewLifecycleOwner) {
            binding.iBrands.llParent.visibility = if (it?.isNotEmpty() == true) VISIBLE else GONE
            brandAdapter.submitList(it)
        }

        viewModel.similarShops.observe(viewLifecycleOwner) {
            // The similar-shops section uses clParent as its container, unlike the other sections,
            // which use llParent.
            binding.iShops.clParent.visibility = if (it?.isNotEmpty() == true) VISIBLE else GONE
            shopAdapter.submitList(it)
        }

        // Each click builds a new detail fragment from the clicked item's data and pushes it; if
        // the find controller is null, nothing happens.
        voucherAdapter.setOnItemClickListener {
            OpenVoucherDetailsFragment().let { frag ->
                frag.arguments = OpenVoucherDetailsArgs(it.code).toBundle()
                getFindController()?.pushFragment(frag)
            }
        }

        promoAdapter.setOnItemClickListener {
            PromotionDetailsFragment().let { frag ->
                val args = PromotionDetailsArgs(it.id).toBundle()
                frag.arguments = args
                getFindController()?.pushFragment(frag)
            }
        }

        brandAdapter.setOnItemClickListener {
            ShopBrandsFragment().let { frag ->
                frag.arguments = ShopBrandsArgs(it.id).toBundle()
                getFindController()?.pushFragment(frag)
            }
        }

        shopAdapter.setOnItemClickListener {
            // Opening a similar shop pushes another instance of this fragment, so shop screens can
            // stack on top of each other.
            ShopDetailsFragment().let { frag ->
                frag.arguments = ShopDetailsArgs(it.id).toBundle()
                getFindController()?.pushFragment(frag)
            }
        }
    }
}
