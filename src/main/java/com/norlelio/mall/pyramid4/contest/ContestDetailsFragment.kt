/*
 * Shows one contest's details and routes the participate button by login and profile state.
 * onCreateView builds the view model from the id in the fragment arguments, binds it to the layout
 * and starts the contest check. onViewCreated then wires observers and clicks that need both the
 * view model and the binding. The participate button follows isEnabled, so it stays disabled until
 * the check succeeds.
 */
package com.norlelio.mall.pyramid4.contest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.norlelio.mall.pyramid4.account.ProfileEditFragment
import com.norlelio.mall.pyramid4.analytics.AnalyticsMall
import com.norlelio.mall.pyramid4.databinding.FragmentContestDetailsBinding
import com.norlelio.mall.pyramid4.login.LoginPhoneFragment
import com.norlelio.mall.pyramid4.models.TABS
import com.norlelio.mall.pyramid4.models.TabSwitch
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.getDialog
import com.norlelio.mall.pyramid4.utils.isLoggedIn
import com.norlelio.mall.pyramid4.utils.isProfileComplete
import com.norlelio.mall.pyramid4.utils.launchDialog
import com.norlelio.mall.pyramid4.utils.logScreenView
import com.norlelio.mall.pyramid4.utils.switchTab

class ContestDetailsFragment : Fragment() {

    private lateinit var factory: ContestDetailsViewModelFactory
    private lateinit var viewModel: ContestDetailsViewModel
    private lateinit var binding: FragmentContestDetailsBinding

    /**
     * Created with the fragment instance, so the same dialog is reused for every participate tap
     * made while logged out.
     */
    private val loginDialog: DialogFragment = LoginPhoneFragment().getDialog(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // requireArguments throws if the fragment was created without arguments, so callers must
        // set a bundle holding the contest id.
        val args = ContestDetailsArgs(requireArguments())
        factory = ContestDetailsViewModelFactory(args)
        // ViewModelProvider keeps the model across configuration changes, so the factory's args
        // are used only when the model is first created.
        viewModel = ViewModelProvider(this, factory).get(ContestDetailsViewModel::class.java)
        binding = FragmentContestDetailsBinding.inflate(inflater, container, false).apply {
            viewModel = this@ContestDetailsFragment.viewModel
            lifecycleOwner = this@ContestDetailsFragment.viewLifecycleOwner
            iToolbar.btnShare.visibility = View.GONE
        }

        // Runs on each view creation, so coming back to this screen repeats the check and
        // refreshes isEnabled.
        viewModel.checkContest()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iToolbar.btnNavigation.setOnClickListener {
            getFindController()?.popFragment()
        }

        // Logs an analytics event each time contest emits, including null when the lookup finds no
        // contest.
        viewModel.contest.observe(viewLifecycleOwner, { AnalyticsMall.logContestViewed(it) })
        viewModel.isEnabled.observe(viewLifecycleOwner, { binding.btnParticipate.isEnabled = it })

        binding.btnParticipate.setOnClickListener {
            // Order matters: logged in with a complete profile opens submissions for this contest
            // id; logged in with an incomplete profile switches to the fifth tab with profile
            // editing; anything else shows the login dialog.
            when {
                isLoggedIn && isProfileComplete -> {
                    val fragment = ContestSubmissionFragment().apply {
                        arguments = ContestSubmissionsArgs(this@ContestDetailsFragment.viewModel.id).toBundle()
                    }
                    getFindController()?.pushFragment(fragment, "ContestSubmissionFragment")
                }
                isLoggedIn && isProfileComplete.not() -> {
                    switchTab(TabSwitch(TABS.TAB5, true, ProfileEditFragment()))
                }
                else -> {
                    launchDialog(loginDialog)
                }
            }
        }
    }
}
