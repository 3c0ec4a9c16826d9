/*
 * Lets the user scan a bag QR code for a dropoff or pickup request and reports a valid code back
 * to the screen that pushed it. launchScan pushes a scanner whose listener only stores the code in
 * the view model. When this view is restored after the scanner closes, startNextFragment validates
 * the stored code, passes it to the caller's listener and pops this screen. Keeping the code in
 * the view model lets it survive the view being rebuilt. Arguments are required.
 */
package com.norlelio.mall.pyramid4.handsfree

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.databinding.FragmentHandsfreeScanBinding
import com.norlelio.mall.pyramid4.general.ScanQRFragment
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView
import com.norlelio.mall.pyramid4.utils.showSimpleToast

class AddBagFragment : Fragment() {
    private lateinit var binding: FragmentHandsfreeScanBinding
    private lateinit var factory: AddBagViewModelFactory
    private lateinit var viewModel: AddBagViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val args = AddBagsArgs(requireArguments())
        factory = AddBagViewModelFactory(args)
        viewModel = ViewModelProvider(this, factory)[AddBagViewModel::class.java]
        binding = FragmentHandsfreeScanBinding.inflate(inflater, container, false)
        // The step number is blanked; only the step text below differs between request and
        // dropoff.
        binding.tvStep.text = ""
        if (viewModel.isRequest) {
            binding.iToolbar.tvTitle.setText(R.string.request_pick_up)
            binding.tvStepText.setText(R.string.step_2_request)
        } else {
            binding.iToolbar.tvTitle.setText(R.string.new_dropoff)
            binding.tvStepText.setText(R.string.step_2_dropoff)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.iToolbar.toolbar.setNavigationOnClickListener { getFindController()?.popFragment() }
        binding.ivScan.setOnClickListener { launchScan() }
        binding.btnScan.setOnClickListener { launchScan() }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // This also runs on first creation, when code is still null, so nothing happens until a
        // scan has stored a code.
        startNextFragment()
    }

    private fun launchScan() {
        val fragment = ScanQRFragment()
        // Handling is deferred until this fragment's view comes back, so it never acts while the
        // scanner is on top.
        fragment.setOnQRCodeListener { code -> viewModel.code = code }
        getFindController()?.pushFragment(fragment)
    }

    private fun startNextFragment() {
        viewModel.code?.let { code ->
            if (!validateCode(code)) {
                // The rejected code stays in the view model, and the fragment stays shown so the
                // user can scan again.
                showSimpleToast("Invalid QR Code!", Toast.LENGTH_LONG)
                return
            }
            // The caller gets the code before this screen is popped.
            setOnQRCodeListener?.invoke(code)
            getFindController()?.popFragment()
        }
    }

    /**
     * Checks that the code starts with "MDS", ends with "MY" and is not already in the consignment list
     */
    private fun validateCode(code: String): Boolean {
        return viewModel.validateBag(code)
    }

    /**
     * Set by the caller before pushing; if it is null, a valid code only pops the screen.
     */
    private var setOnQRCodeListener: ((String) -> Unit)? = null

    fun setOnQRCodeListener(listener: ((String) -> Unit)? = null) {
        setOnQRCodeListener = listener
    }
}
