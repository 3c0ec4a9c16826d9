/*
 * Drives the redeem screen for one collected voucher. The code from the fragment's arguments
 * builds the view model, the redeem button pushes a scanner screen, and the scanned code is
 * written into viewModel.qrCode. Observing qrCode starts the redemption and shows a loading state
 * until the callback. On success it logs analytics and pushes the success screen; on failure it
 * shows the message in a toast.
 */
package com.norlelio.mall.pyramid4.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.analytics.AnalyticsReward
import com.norlelio.mall.pyramid4.databinding.FragmentCollectedVoucherRedeemBinding
import com.norlelio.mall.pyramid4.general.RedeemScanFragment
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView
import com.norlelio.mall.pyramid4.utils.showSimpleToast

class CollectedVoucherRedeemFragment : Fragment() {

    private lateinit var factory : CollectedVoucherRedeemViewModelFactory

    lateinit var binding : FragmentCollectedVoucherRedeemBinding
    lateinit var viewModel : CollectedVoucherRedeemViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Get Params
        val args = CollectedVoucherRedeemArgs(requireArguments())
        // Initialize View Model Factory
        factory =  CollectedVoucherRedeemViewModelFactory(args)
        // Initialize View Model
        viewModel = ViewModelProvider(this, factory).get(CollectedVoucherRedeemViewModel::class.java)
        // Initialize View Binding
        binding = FragmentCollectedVoucherRedeemBinding.inflate(inflater, container,false)
        // Return View Binding Root
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iToolbar.toolbar.setNavigationOnClickListener {
            getFindController()?.popFragment()
        }

        binding.btnRedeem.setOnClickListener {
            val fragment = RedeemScanFragment()
            // The scanned code reaches this screen only through qrCode, whose observer does the
            // redeem.
            fragment.setOnCodeListener { code->
                viewModel.qrCode.value = code
            }
            getFindController()?.pushFragment(fragment)
        }

        viewModel.qrCode.observe(viewLifecycleOwner) {
            // Skips the initial empty value and the "" reset after each attempt, so a value
            // replayed to a new view observer does not redeem twice.
            if (it.isNullOrEmpty()) return@observe
            binding.btnRedeem.isLoading = true
            viewModel.redeemVoucher { outcome->
                binding.btnRedeem.isLoading = false
                // This set re-enters the observer, which then returns at the empty check.
                viewModel.qrCode.value = ""
                when (outcome) {
                    is Outcome.Success -> {
                        AnalyticsReward.logVoucherRedeemed(viewModel.voucher)
                        val fragment = VoucherSuccessFragment()
                        // The success screen receives the voucher code from the args, not the
                        // scanned location code.
                        fragment.arguments = VoucherSuccessArgs(viewModel.voucherNo).toBundle()
                        getFindController()?.pushFragment(fragment)
                    }
                    is Outcome.Failure -> showSimpleToast(outcome.message, Toast.LENGTH_SHORT)
                    else -> {}
                }
            }
        }
    }

}
