/*
 * Shows one promotion: the fragment's arguments give the id, a view model built from them exposes
 * the promotion as LiveData, and data binding renders it. onViewCreated relies on the binding and
 * view model that onCreateView sets, so it must run after it. Each emission of the promotion is
 * logged for analytics and rewires the shop and map buttons.
 */
package com.norlelio.mall.pyramid4.promotion

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.norlelio.mall.pyramid4.analytics.AnalyticsMall
import com.norlelio.mall.pyramid4.databinding.FragmentPromotionDetailsBinding
import com.norlelio.mall.pyramid4.map.MapArgs
import com.norlelio.mall.pyramid4.map.MapFragment
import com.norlelio.mall.pyramid4.shop.ShopDetailsArgs
import com.norlelio.mall.pyramid4.shop.ShopDetailsFragment
import com.norlelio.mall.pyramid4.utils.getDialog
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.getLocationNode
import com.norlelio.mall.pyramid4.utils.launchDialog
import com.norlelio.mall.pyramid4.utils.logScreenView

class PromotionDetailsFragment : Fragment() {

    private lateinit var factory: PromotionDetailsViewModelFactory
    private lateinit var viewModel: PromotionDetailsViewModel
    private lateinit var binding: FragmentPromotionDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // requireArguments throws if the fragment was shown without arguments.
        val args = PromotionDetailsArgs(this.requireArguments())
        factory = PromotionDetailsViewModelFactory(args)
        // On recreation ViewModelProvider hands back the existing view model, so the factory and
        // its args only take effect the first time.
        viewModel = ViewModelProvider(this, factory).get(PromotionDetailsViewModel::class.java)

        binding = FragmentPromotionDetailsBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Without a lifecycle owner the LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If getFindController returns null, the tap does nothing.
        binding.iToolbar.btnNavigation.setOnClickListener { getFindController()?.popFragment() }
        binding.iToolbar.btnShare.setOnClickListener {
            with(Intent(Intent.ACTION_SEND)) {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, "https://www.mall.example/mobile-app-link/promotion/${viewModel.id}")
                startActivity(Intent.createChooser(this, "Share"))
            }
        }

        // Listeners are reassigned on each emission, so a click uses the latest shop; if a later
        // promotion has no shop, the earlier listener stays in place.
        viewModel.promotion.observe(viewLifecycleOwner) { promotion ->
            AnalyticsMall.logPromotionViewed(promotion)

            // shop feeds the shop details arguments, while shopObj is used for the map location
            // lookup.
            promotion?.shop?.let { shop ->
                binding.btnShop.setOnClickListener {
                    val fragment = ShopDetailsFragment()
                    fragment.arguments = ShopDetailsArgs(shop).toBundle()
                    getFindController()?.pushFragment(fragment)
                }
            }

            promotion?.shopObj?.let { shop ->
                binding.btnMap.setOnClickListener { v ->
                    getLocationNode(shop) { node ->
                        val fragment = MapFragment()
                        // With no node the labelled return leaves the callback, so no map opens
                        // and the button stays enabled.
                        fragment.arguments = MapArgs(node?.id ?: return@getLocationNode).toBundle()
                        // The button stays disabled while the map dialog is open
                        v.isEnabled = false
                        fragment.setOnDestroyListener { v.isEnabled = true }
                        launchDialog(fragment.getDialog(true))
                    }
                }
            }
        }
    }
}
