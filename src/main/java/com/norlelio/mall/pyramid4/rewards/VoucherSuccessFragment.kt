/*
 * Shows a confirmation with the voucher number, building its args from the fragment arguments,
 * which requireArguments demands be present. Back navigation is switched off while the screen is
 * showing and is restored only when OK is pressed, just before popFragment is called with
 * CollectedVoucherRedeemFragment.
 */
package com.norlelio.mall.pyramid4.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.norlelio.mall.pyramid4.databinding.FragmentVoucherSuccessBinding
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView

class VoucherSuccessFragment: Fragment() {


    private lateinit var args: VoucherSuccessArgs
    private lateinit var binding: FragmentVoucherSuccessBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logScreenView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        args = VoucherSuccessArgs(requireArguments())

        binding = FragmentVoucherSuccessBinding.inflate(inflater, container, false)
        binding.voucherNo = args.voucherNo


        getFindController()?.isBackEnabled = false

        binding.btnOk.setOnClickListener {
            // Back is re-enabled before popping because it was disabled when the view was created.
            getFindController()?.isBackEnabled = true

            getFindController()?.popFragment(
                "CollectedVoucherRedeemFragment"
            )

        }

        return binding.root
    }


}
