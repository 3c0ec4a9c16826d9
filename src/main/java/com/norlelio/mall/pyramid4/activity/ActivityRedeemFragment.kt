/*
 * Lets the user redeem an activity or task by scanning a code. Next opens RedeemScanFragment, its
 * result is written into the view model's qrCode, and the qrCode observer submits any non-empty
 * code. While the submission runs the button shows loading. When it reports back the code is
 * cleared; a success notifies the host's listener and opens the success screen, while a failure
 * shows its message in a toast.
 */
package com.norlelio.mall.pyramid4.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.norlelio.mall.pyramid4.databinding.FragmentActivityRedeemBinding
import com.norlelio.mall.pyramid4.general.RedeemScanFragment
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView
import com.norlelio.mall.pyramid4.utils.showSimpleToast

class ActivityRedeemFragment : Fragment() {
    lateinit var binding: FragmentActivityRedeemBinding
    lateinit var viewModel: ActivityRedeemViewModel
    private lateinit var factory: ActivityRedeemViewModelFactory

    var setOnSuccessListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws if the fragment was created without arguments.
        val args = ActivityRedeemArgs(requireArguments())
        factory = ActivityRedeemViewModelFactory(args)
        // The view model is scoped to the fragment rather than its view, so it and the stored code
        // outlive view recreation.
        viewModel = ViewModelProvider(this, factory).get(ActivityRedeemViewModel::class.java)

        binding = FragmentActivityRedeemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Does nothing if no find controller is available.
        binding.iToolbar.toolbar.setNavigationOnClickListener {
            getFindController()?.popFragment()
        }
        binding.btnNext.setOnClickListener {
            val scanFragment = RedeemScanFragment()
            scanFragment.setOnCodeListener {
                viewModel.qrCode.value = it
            }
            getFindController()?.pushFragment(scanFragment)
        }

        // A new view lifecycle receives the last stored code again; it is cleared once the
        // submission reports back, so a finished code is not resubmitted.
        viewModel.qrCode.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                binding.btnNext.isLoading = true
                viewModel.submitCode {
                    binding.btnNext.isLoading = false
                    viewModel.qrCode.value = ""
                    if (it is Outcome.Success) {
                        setOnSuccessListener?.invoke()
                        // The success screen is typed Task or Activity according to what the view
                        // model reports.
                        val type = if (viewModel.isTaskRedeem()) {
                            ActivityType.Task
                        } else {
                            ActivityType.Activity
                        }
                        val fragment = ActivitySuccessFragment()
                        fragment.arguments = ActivitySuccessArgs(type).toBundle()
                        getFindController()?.pushFragment(fragment)
                    } else if (it is Outcome.Failure) {
                        // An outcome that is neither Success nor Failure only stops the loading
                        // state and clears the code.
                        showSimpleToast(it.message, Toast.LENGTH_SHORT)
                    }
                }
            }
        }
    }

    /**
     * Lets the host react to a successful redemption; calling it with no argument removes the
     * listener.
     */
    fun setOnSuccessListener(listener: (() -> Unit)? = null) {
        setOnSuccessListener = listener
    }
}
