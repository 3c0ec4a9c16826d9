/*
 * Shows one scan reward and lets the user start a receipt scan. onCreateView rebuilds the args
 * from the fragment arguments, creates the view model through a factory that holds them, and binds
 * it to the layout. onViewCreated wires the toolbar back button and logs an analytics view
 * whenever the reward emits. It also routes the scan button to the receipt scan screen for
 * logged-in users and to a login dialog for everyone else.
 */
package com.norlelio.mall.pyramid4.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.analytics.AnalyticsReward
import com.norlelio.mall.pyramid4.databinding.FragmentScanRewardDetailsBinding
import com.norlelio.mall.pyramid4.login.LoginPhoneFragment
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.getDialog
import com.norlelio.mall.pyramid4.utils.isLoggedIn
import com.norlelio.mall.pyramid4.utils.launchDialog
import com.norlelio.mall.pyramid4.utils.logScreenView

/**
 * Details of the Scan Reward.
 */
class ScanRewardDetailsFragment : Fragment() {

    private lateinit var viewModel: ScanRewardDetailsViewModel
    private lateinit var binding: FragmentScanRewardDetailsBinding
    private lateinit var factory: ScanRewardDetailsViewModelFactory

    /**
     * Created once with the fragment, so every tap by a logged-out user launches this same dialog
     * instance.
     */
    private val loginDialog: DialogFragment = LoginPhoneFragment().getDialog(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.logScreenView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws if the fragment was created without an arguments Bundle.
        val args = ScanRewardDetailsArgs(requireArguments())

        factory = ScanRewardDetailsViewModelFactory(args)
        viewModel = ViewModelProvider(this, factory).get(ScanRewardDetailsViewModel::class.java)

        binding = FragmentScanRewardDetailsBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Tying bindings to the view lifecycle stops LiveData from updating views after they are
        // destroyed, even while the fragment itself survives.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iToolbar.btnNavigation.setOnClickListener {
            getFindController()?.popFragment()
        }

        // LiveData sends its latest value to each new observer, so a recreated view logs the
        // viewed event again.
        viewModel.scanReward.observe(viewLifecycleOwner) {
            AnalyticsReward.logScanRewardViewed(it)
        }

        binding.btnScan.setOnClickListener {
            // Login state is read at tap time, so logging in through the dialog takes effect on
            // the next tap.
            if (isLoggedIn) {
                // launch ScanReceiptFragment
                getFindController()?.pushFragment(com.norlelio.mall.pyramid4.rewards.ScanReceiptFragment())
            } else {
                // prompt for login
                launchDialog(loginDialog)
            }
        }
    }
}
