/*
 * Shows one activity's details and its task list. onCreateView builds the view model from the
 * fragment arguments through a factory, binds it, sets up the task recycler and requests completed
 * tasks. onViewCreated then wires observers and clicks, so it relies on binding and viewModel
 * already being set. Tapping a task and tapping redeem share one gate: logged in with a complete
 * profile opens ActivityRedeemFragment, logged in with an incomplete profile switches to TAB5 with
 * ProfileEditFragment, and anything else opens the login dialog.
 */
package com.norlelio.mall.pyramid4.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.norlelio.mall.pyramid4.account.ProfileEditFragment
import com.norlelio.mall.pyramid4.analytics.AnalyticsMall
import com.norlelio.mall.pyramid4.databinding.FragmentActivityDetailsBinding
import com.norlelio.mall.pyramid4.login.LoginPhoneFragment
import com.norlelio.mall.pyramid4.models.TABS
import com.norlelio.mall.pyramid4.models.TabSwitch
import com.norlelio.mall.pyramid4.tools.VerticalSpacingItemDecoration
import com.norlelio.mall.pyramid4.utils.getDialog
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.isLoggedIn
import com.norlelio.mall.pyramid4.utils.isProfileComplete
import com.norlelio.mall.pyramid4.utils.launchDialog
import com.norlelio.mall.pyramid4.utils.logScreenView
import com.norlelio.mall.pyramid4.utils.switchTab

class ActivityDetailsFragment : Fragment() {

    lateinit var viewModel: ActivityDetailsViewModel

    private lateinit var factory: ActivityDetailsViewModelFactory
    private lateinit var binding: FragmentActivityDetailsBinding
    private val adapter = ActivityTaskRecyclerAdapter()
    /**
     * The dialog is built once, when the fragment is constructed, and the same instance is reused
     * for every launch.
     */
    private val loginDialog = LoginPhoneFragment().getDialog(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {
        // requireArguments throws if the fragment was created without arguments, so the Bundle
        // passed here is never null.
        val args = ActivityDetailsArgs(requireArguments())
        factory = ActivityDetailsViewModelFactory(args)
        // A provider scoped to this fragment returns the existing view model after a configuration
        // change, so the factory's args only matter on first creation.
        viewModel = ViewModelProvider(this, factory).get(ActivityDetailsViewModel::class.java)
        binding = FragmentActivityDetailsBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.rvTask.adapter = adapter
        binding.rvTask.addItemDecoration(VerticalSpacingItemDecoration(16f))
        binding.iToolbar.btnShare.visibility = View.GONE
        viewModel.getCompletedTasks { }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.iToolbar.btnNavigation.setOnClickListener {
            getFindController()?.popFragment()
        }
        viewModel.activity.observe(viewLifecycleOwner) { activity ->
            AnalyticsMall.logActivityViewed(activity)
        }
        // Redeem stays disabled until minTasksDone emits true.
        viewModel.minTasksDone.observe(viewLifecycleOwner) { binding.btnRedeem.isEnabled = it }
        // notifyDataSetChanged rebinds every row, even ones the adapter's list diff would leave
        // unchanged.
        viewModel.tasks.observe(viewLifecycleOwner) { adapter.submitList(it); adapter.notifyDataSetChanged() }
        adapter.setOnItemClickListener { task ->
                if (isLoggedIn && isProfileComplete) {
                ActivityRedeemFragment().apply {
                    // A task tap passes the task id along with the activity id; the redeem button
                    // below passes only the activity id.
                    arguments = ActivityRedeemArgs(this@ActivityDetailsFragment.viewModel.id, task.id).toBundle()
                    setOnSuccessListener {
                        // activity.value is read when success fires, so it is null if the activity
                        // has not loaded by then.
                        AnalyticsMall.logActivityTaskDone(this@ActivityDetailsFragment.viewModel.activity.value, task)
                    }
                    this@ActivityDetailsFragment.getFindController()?.pushFragment(this, "ActivityScanFragment")
                }
            } else if (isLoggedIn && !isProfileComplete)
                // reset starts the account tab afresh before ProfileEdit is pushed.
                switchTab(TabSwitch(tab = TABS.TAB5, reset = true, ProfileEditFragment()))
            else launchDialog(loginDialog)
        }
     binding.btnRedeem.setOnClickListener {
         if (isLoggedIn && isProfileComplete) {
             ActivityRedeemFragment().apply {
                 // Without a task id, this redeem goes to the whole activity rather than to one
                 // task.
                 arguments = ActivityRedeemArgs(this@ActivityDetailsFragment.viewModel.id).toBundle()
                 setOnSuccessListener {
                     AnalyticsMall.logActivityRedeemed(this@ActivityDetailsFragment.viewModel.activity.value)
                 }
                 this@ActivityDetailsFragment.getFindController()?.pushFragment(this, "ActivityScanFragment")
             }
         } else if (isLoggedIn && !isProfileComplete)
             switchTab(TabSwitch(tab = TABS.TAB5, reset = true, ProfileEditFragment()))
         else launchDialog(loginDialog)
     }
    }
}
