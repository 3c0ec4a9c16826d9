/*
 * Shows one open voucher, chosen by the code in the fragment's arguments, and lets the user
 * collect it. onCreateView builds the view model from those arguments and binds it to the layout.
 * onViewCreated then observes the voucher to enable or hide the submit, shop, map and terms
 * buttons and to set their click handlers, which push shop or web-view screens or open a map
 * dialog. A submit tap collects through the view model when logged in and shows a toast for the
 * outcome; otherwise it opens the login dialog.
 */
package com.norlelio.mall.pyramid4.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.analytics.AnalyticsReward
import com.norlelio.mall.pyramid4.databinding.FragmentOpenVoucherDetailsBinding
import com.norlelio.mall.pyramid4.databinding.ToastVoucherSuccessBinding
import com.norlelio.mall.pyramid4.general.WebViewArgs
import com.norlelio.mall.pyramid4.general.WebViewFragment
import com.norlelio.mall.pyramid4.login.LoginPhoneFragment
import com.norlelio.mall.pyramid4.map.MapArgs
import com.norlelio.mall.pyramid4.map.MapFragment
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.shop.ShopDetailsArgs
import com.norlelio.mall.pyramid4.shop.ShopDetailsFragment
import com.norlelio.mall.pyramid4.utils.getDialog
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.getLocationNode
import com.norlelio.mall.pyramid4.utils.isLoggedIn
import com.norlelio.mall.pyramid4.utils.isResumed
import com.norlelio.mall.pyramid4.utils.launchDialog
import com.norlelio.mall.pyramid4.utils.logScreenView
import com.norlelio.mall.pyramid4.utils.showSimpleToast

class OpenVoucherDetailsFragment : Fragment() {

    private lateinit var binding: FragmentOpenVoucherDetailsBinding
    /**
     * Built once with the fragment and reused for every submit tap made while logged out.
     */
    private val loginDialog = LoginPhoneFragment().getDialog(true)
    internal lateinit var viewModel: OpenVoucherDetailsViewModel
    private lateinit var factory: OpenVoucherDetailsViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val args = OpenVoucherDetailsArgs(requireArguments())
        factory = OpenVoucherDetailsViewModelFactory(args)
        // Scoped to this fragment, so a recreated view gets the existing view model and the
        // factory's args matter only on first creation.
        viewModel = ViewModelProvider(this, factory)[OpenVoucherDetailsViewModel::class.java]
        binding = FragmentOpenVoucherDetailsBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.iToolbar.apply {
            btnShare.visibility = View.GONE
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iToolbar.apply {
            btnNavigation.setOnClickListener { this@OpenVoucherDetailsFragment.getFindController()?.popFragment() }
        }

        // Runs on every voucher change, replacing all click listeners so they capture the latest
        // voucher; a null voucher disables submit and hides shop, map and terms.
        viewModel.voucher.observe(viewLifecycleOwner) { voucher ->
            voucher?.let { AnalyticsReward.logVoucherViewed(it) }
            binding.btnSubmit.isEnabled = voucher?.isCollectable == true
            binding.btnShop.visibility = if (voucher?.shopObj?.id != null) View.VISIBLE else View.GONE
            binding.btnMap.visibility = if (voucher?.shopObj?.id != null) View.VISIBLE else View.GONE
            binding.btnTerms.visibility = if (voucher?.termsHTML.isNullOrEmpty()) View.GONE else View.VISIBLE

            // Only reachable while the button is visible, which needs a non-null shop id, so the
            // !! chain holds.
            binding.btnShop.setOnClickListener {
                getFindController()?.pushFragment(ShopDetailsFragment().apply {
                    arguments = ShopDetailsArgs(voucher!!.shopObj!!.id!!).toBundle()
                })
            }

            // A null location node or node id ends the callback without opening the map.
            binding.btnMap.setOnClickListener { btn ->
                this.getLocationNode(voucher!!.shopObj!!) { node ->
                    val nodeId = node?.id ?: return@getLocationNode
                    // The button stays disabled until the map dialog is destroyed
                    btn.isEnabled = false
                    this.launchDialog(MapFragment().apply {
                        arguments = MapArgs(nodeId).toBundle()
                        setOnDestroyListener { btn.isEnabled = true }
                    }.getDialog(true))
                }
            }

            binding.btnTerms.setOnClickListener {
                // Visible only for non-empty termsHTML, which is passed with false and the
                // localized title to the web view.
                getFindController()?.pushFragment(WebViewFragment().apply { arguments = WebViewArgs(voucher!!.termsHTML!!, false, this@OpenVoucherDetailsFragment.getString(R.string.terms_amp_conditions)).toBundle() })
            }
        }

        binding.btnSubmit.setOnClickListener {
            if (isLoggedIn) {
                viewModel.collectVoucher { outcome ->
                    if (outcome is Outcome.Success) {
                        // A success that arrives after the fragment stops being resumed is dropped
                        // without analytics or toast, while failures always show a toast.
                        if (lifecycle.isResumed()) {
                            AnalyticsReward.logVoucherCollected(viewModel.voucher.value)
                            Toast(App.context).apply {
                                duration = Toast.LENGTH_LONG
                                setView(ToastVoucherSuccessBinding.inflate(layoutInflater).root)
                                show()
                            }
                        }
                    } else if (outcome is Outcome.Failure) {
                        showSimpleToast(outcome.message, Toast.LENGTH_LONG)
                    }
                }
            } else {
                // Logged-out taps open the shared login dialog instead of collecting.
                this.launchDialog(loginDialog)
            }
        }

    }

}
