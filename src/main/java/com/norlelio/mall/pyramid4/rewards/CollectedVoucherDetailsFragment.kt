/*
 * Shows the details of one collected voucher and routes the user to its shop, map location, terms
 * or redeem screen. The ViewModel is built in onCreateView from the fragment arguments, so it
 * exists before onViewCreated uses it. onViewCreated observes the voucher and, on each emission,
 * updates button visibility and re-binds the shop, map and terms listeners. Screens are pushed
 * through the find controller, while the map opens as a dialog.
 */
package com.norlelio.mall.pyramid4.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.analytics.AnalyticsReward
import com.norlelio.mall.pyramid4.databinding.FragmentCollectedVoucherDetailsBinding
import com.norlelio.mall.pyramid4.general.WebViewArgs
import com.norlelio.mall.pyramid4.general.WebViewFragment
import com.norlelio.mall.pyramid4.map.MapArgs
import com.norlelio.mall.pyramid4.map.MapFragment
import com.norlelio.mall.pyramid4.shop.ShopDetailsArgs
import com.norlelio.mall.pyramid4.shop.ShopDetailsFragment
import com.norlelio.mall.pyramid4.utils.getDialog
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.getLocationNode
import com.norlelio.mall.pyramid4.utils.launchDialog
import com.norlelio.mall.pyramid4.utils.logScreenView
import com.norlelio.mall.pyramid4.utils.showSimpleToast

class CollectedVoucherDetailsFragment : Fragment() {
	private lateinit var viewModel: CollectedVoucherDetailsViewModel
	private lateinit var factory: CollectedVoucherDetailsViewModelFactory
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		logScreenView()
	}
	
	lateinit var binding: FragmentCollectedVoucherDetailsBinding
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val args = CollectedVoucherDetailsArgs(requireArguments())
		factory = CollectedVoucherDetailsViewModelFactory(args)
		// The factory hands the parsed arguments to the ViewModel, which selects the voucher by
		// its number.
		viewModel = ViewModelProvider(this, factory).get(CollectedVoucherDetailsViewModel::class.java)
		binding = FragmentCollectedVoucherDetailsBinding.inflate(inflater, container, false).apply {
			viewModel = this@CollectedVoucherDetailsFragment.viewModel
			lifecycleOwner = this@CollectedVoucherDetailsFragment.viewLifecycleOwner
		}
		binding.iToolbar.btnShare.visibility = View.GONE
		return binding.root
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.iToolbar.btnNavigation.setOnClickListener { getFindController()?.popFragment() }
		viewModel.voucher.observe(viewLifecycleOwner) { voucher ->
			voucher?.let { AnalyticsReward.logVoucherViewed(it) }
			
			// Shop and map buttons are hidden when the voucher is missing or has no shop id.
			binding.btnShop.visibility = if (voucher?.shopObj?.id == null) View.GONE else View.VISIBLE
			binding.btnMap.visibility = if (voucher?.shopObj?.id == null) View.GONE else View.VISIBLE
			
			// Listeners are re-set on every emission, so they always capture the latest voucher.
			binding.btnShop.setOnClickListener {
				getFindController()?.pushFragment(ShopDetailsFragment().apply { arguments = ShopDetailsArgs(voucher?.shopObj?.id!!).toBundle() })
			}
			binding.btnMap.setOnClickListener { v ->
				getLocationNode(voucher?.shopObj!!) { node ->
					val nodeId = node?.id ?: return@getLocationNode
					// Disabling the button prevents a second map dialog from opening while one is
					// showing.
					v.isEnabled = false
					launchDialog(MapFragment().apply { arguments = MapArgs(nodeId).toBundle() }.also {
						// the button comes back once the map dialog is destroyed
						it.setOnDestroyListener { v.isEnabled = true }
					}.getDialog(true))
				}
			}
			binding.btnTerms.setOnClickListener { v ->
				v.isEnabled = false
				// The button stays disabled and the progress bar stays visible until the terms
				// callback returns.
				binding.pb.visibility = View.VISIBLE
				viewModel.getTerms { res, terms ->
					v.isEnabled = true
					binding.pb.visibility = View.GONE
					// Both a successful result and non-empty HTML are needed, and anything else
					// falls back to the toast.
					if (res.isSuccess && !terms.isNullOrEmpty()) {
						getFindController()?.pushFragment(WebViewFragment().apply { arguments = WebViewArgs(terms, false, this@CollectedVoucherDetailsFragment.getString(R.string.terms_amp_conditions)).toBundle() })
					} else {
						showSimpleToast("Terms & Conditions Unavailable")
					}
				}
			}
		}
		// Bound once, outside the observer, using voucherNo from the arguments, so redeem does not
		// wait for the voucher to load.
		binding.btnRedeem.setOnClickListener {
			getFindController()?.pushFragment(CollectedVoucherRedeemFragment().apply { arguments = CollectedVoucherRedeemArgs(this@CollectedVoucherDetailsFragment.viewModel.voucherNo).toBundle() })
		}
	}
}
