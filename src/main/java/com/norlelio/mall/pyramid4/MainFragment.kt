/*
 * Shows a five-tab bottom navigation screen in which each tab is a NavFragment container, and
 * assigning a container gives it its root screen. Tab taps, reselects, view-model tab-switch
 * requests and back presses all lead to switchTabFragment. That method swaps the chosen container
 * into the shared child container view and records it in currentFragment. An incoming intent is
 * held until the first container is shown, then handled once by processArguments. Login state and
 * inbox count from MainViewModel rebuild the account tab and update the inbox badge.
 */
package com.norlelio.mall.pyramid4

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.account.AccountFragment
import com.norlelio.mall.pyramid4.analytics.Analytics
import com.norlelio.mall.pyramid4.databinding.FragmentMainBinding
import com.norlelio.mall.pyramid4.directory.CategoriesFragment
import com.norlelio.mall.pyramid4.inbox.InboxFragment
import com.norlelio.mall.pyramid4.mall.HomeFragment
import com.norlelio.mall.pyramid4.models.TABS
import com.norlelio.mall.pyramid4.models.TabSwitch
import com.norlelio.mall.pyramid4.onboarding.OnBoardingFragment
import com.norlelio.mall.pyramid4.rewards.RewardsFragment
import com.norlelio.mall.pyramid4.tools.NavFragment
import com.norlelio.mall.pyramid4.tools.processScheme
import com.norlelio.mall.pyramid4.utils.getDialog
import com.norlelio.mall.pyramid4.utils.isResumed
import com.norlelio.mall.pyramid4.utils.launchDialog
import com.norlelio.mall.pyramid4.utils.logScreenView
import com.norlelio.mall.pyramid4.utils.switchTab
import com.norlelio.mall.pyramid4.utils.updateBadgeCount

class MainFragment : Fragment() {

    private lateinit var binding: FragmentMainBinding
    private lateinit var viewModel: MainViewModel

    // Assigning a tab container gives it a fresh root screen
    private var mallTab: NavFragment? = null
        set(value) {
            value?.root = HomeFragment()
            field = value
        }
    private var directoryTab: NavFragment? = null
        set(value) {
            value?.root = CategoriesFragment()
            field = value
        }
    private var rewardsTab: NavFragment? = null
        set(value) {
            value?.root = RewardsFragment()
            field = value
        }
    private var inboxTab: NavFragment? = null
        set(value) {
            value?.root = InboxFragment()
            field = value
        }
    private var accountTab: NavFragment? = null
        set(value) {
            value?.root = AccountFragment()
            field = value
        }
    /**
     * The container now on screen. onBackPress asks it to pop, and a non-null value tells the
     * intent setter that intents can be handled at once.
     */
    private var currentFragment: Fragment? = null

    private var isLoggedIn = false

    /**
     * An intent set before setRootFragment has run is only stored, and setRootFragment handles it
     * later. One set afterwards is handled right away.
     */
    var intent: Intent? = null
        set(value) {
            field = value
            if (currentFragment != null) {
                processArguments()
            }
        }

    /**
     * All five containers exist from construction, so the listeners in onCreateView can use !! on
     * them.
     */
    init {
        mallTab = NavFragment()
        directoryTab = NavFragment()
        rewardsTab = NavFragment()
        inboxTab = NavFragment()
        accountTab = NavFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        viewModel = ViewModelProvider(this)[MainViewModel::class.java]
        binding = FragmentMainBinding.inflate(inflater, container, false)

        // The mall tab is shown first. This also clears any back stack left in the child manager
        // and handles a pending intent.
        setRootFragment(mallTab!!)

        // Returning true marks the tapped item as selected. An unknown item id returns false, so
        // the selection does not change.
        binding.bnvTabs.setOnItemSelectedListener { menuItem ->

            when (menuItem.itemId) {
                R.id.m_mall -> {
                    switchTabFragment(mallTab!!)
                    Analytics.logMallTabViewed()
                }
                R.id.m_directory -> {
                    switchTabFragment(directoryTab!!)
                    Analytics.logDirectoryTabViewed()
                }
                R.id.m_rewards -> {
                    switchTabFragment(rewardsTab!!)
                    Analytics.logRewardTabViewed()
                }
                R.id.m_message -> {
                    switchTabFragment(inboxTab!!)
                    Analytics.logInboxTabViewed()
                }
                R.id.m_account -> {
                    switchTabFragment(accountTab!!)
                    Analytics.logAccountTabViewed()
                }
                else -> return@setOnItemSelectedListener false
            }
            true
        }

        // Tapping the tab that is already selected replaces its container with a new one, so the
        // tab drops its pushed screens and shows a fresh root screen.
        binding.bnvTabs.setOnItemReselectedListener { menuItem ->

            when (menuItem.itemId) {
                R.id.m_mall -> {
                    mallTab = NavFragment()
                    switchTabFragment(mallTab!!)
                    Analytics.logMallTabViewed()
                }
                R.id.m_directory -> {
                    directoryTab = NavFragment()
                    switchTabFragment(directoryTab!!)
                    Analytics.logDirectoryTabViewed()
                }
                R.id.m_rewards -> {
                    rewardsTab = NavFragment()
                    switchTabFragment(rewardsTab!!)
                    Analytics.logRewardTabViewed()
                }
                R.id.m_message -> {
                    inboxTab = NavFragment()
                    switchTabFragment(inboxTab!!)
                    Analytics.logInboxTabViewed()
                }
                R.id.m_account -> {
                    accountTab = NavFragment()
                    switchTabFragment(accountTab!!)
                    Analytics.logAccountTabViewed()
                }
            }

        }

        // A request names a tab, whether to rebuild it, and an optional screen to push. For
        // example, TabSwitch(TABS.TAB4, true) gives the inbox tab a new container with a fresh
        // InboxFragment before switching to it. A null value is ignored.
        viewModel.tabSwitch.observe(viewLifecycleOwner) { ts ->
            ts ?: return@observe

            when (ts.tab) {
                TABS.TAB1 -> {
                    if (ts.reset) mallTab = NavFragment()
                    // Setting the selected item keeps the bottom bar highlight in step with the
                    // container shown.
                    binding.bnvTabs.selectedItemId = R.id.m_mall
                    switchTabFragment(mallTab!!)
                    // The target screen is pushed on top of the tab's root inside that container.
                    ts.target?.let { mallTab?.pushWhenReady(it) }
                }
                TABS.TAB2 -> {
                    if (ts.reset) directoryTab = NavFragment()
                    binding.bnvTabs.selectedItemId = R.id.m_directory
                    switchTabFragment(directoryTab!!)
                    ts.target?.let { directoryTab?.pushWhenReady(it) }
                }
                TABS.TAB3 -> {
                    if (ts.reset) rewardsTab = NavFragment()
                    binding.bnvTabs.selectedItemId = R.id.m_rewards
                    switchTabFragment(rewardsTab!!)
                    ts.target?.let { rewardsTab?.pushWhenReady(it) }
                }
                TABS.TAB4 -> {
                    if (ts.reset) inboxTab = NavFragment()
                    binding.bnvTabs.selectedItemId = R.id.m_message
                    switchTabFragment(inboxTab!!)
                    ts.target?.let { inboxTab?.pushWhenReady(it) }
                }
                TABS.TAB5 -> {
                    if (ts.reset) accountTab = NavFragment()
                    binding.bnvTabs.selectedItemId = R.id.m_account
                    switchTabFragment(accountTab!!)
                    ts.target?.let { accountTab?.pushWhenReady(it) }
                }
                else -> {}
            }
        }

        // Every login state value, including the first, rebuilds the account tab, so screens built
        // under the old state are dropped. The new container is put on screen at once only when
        // the account tab is selected. A null value counts as logged out.
        viewModel.isLoggedIn().observe(viewLifecycleOwner) { b ->

            isLoggedIn = b ?: false
            accountTab = NavFragment()

            if (binding.bnvTabs.selectedItemId == R.id.m_account) {
                switchTabFragment(accountTab!!)
            }

            if (isLoggedIn) {
                viewModel.callAPI()
            }
        }

        // A user who is not onboarded gets the onboarding screen as a dialog over the tabs each
        // time the view is created.
        if (!viewModel.isOnBoarded()) {
            launchDialog(OnBoardingFragment().getDialog(true))
        }

        // The count goes to the inbox item's badge on the bottom bar.
        viewModel.inboxCount.observe(viewLifecycleOwner) { count ->
            binding.bnvTabs.updateBadgeCount(R.id.m_message, count)
        }

        return binding.root
    }

    /**
     * A data URI takes precedence and is passed to processScheme. An intent with extras but no URI
     * requests TAB4 with reset set. An intent with neither is dropped.
     */
    private fun processArguments() {

        // Clearing intent below runs its setter, which re-enters this method once currentFragment
        // is set. That nested call returns at once because the intent is then null.
        val current = intent ?: return
        // The intent is handled once, so a recreated view does not run it again.
        intent = null
        val uri = current.data
        if (uri != null) {
            processScheme(uri)
        } else if (current.extras != null) {
            switchTab(TabSwitch(TABS.TAB4, true))
        }
    }

    /**
     * Unlike switchTabFragment, this first pops every entry off the child back stack, so the given
     * fragment becomes the only screen, and no animation is used.
     */
    private fun setRootFragment(fragment: Fragment) {

        currentFragment = fragment

        childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        childFragmentManager.beginTransaction().apply {
            replace(R.id.fcv_container, fragment, tag)
            addToBackStack(null)
            commit()
        }

        Analytics.logMallTabViewed()
        // This runs after currentFragment is set, so an intent that arrived before the view
        // existed is handled here.
        processArguments()
    }

    /**
     * Each switch adds an entry to the child back stack, so entries build up with every tab
     * change. onBackPress does not use that stack; it asks the current container to pop instead.
     */
    private fun switchTabFragment(fragment: Fragment) {

        currentFragment = fragment

        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
            replace(R.id.fcv_container, fragment, fragment.tag)
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Returns true when the back press was handled here, and false while not resumed or when the
     * current screen is not a NavFragment. If the container is at its root and cannot pop, a
     * non-mall tab switches to the mall tab without rebuilding it. On the mall tab it returns
     * false, so the caller can handle the press.
     */
    fun onBackPress(): Boolean {

        return if (lifecycle.isResumed()) {

            val nf = (currentFragment as? NavFragment) ?: return false

            if (!nf.popFragment()) {
                if (binding.bnvTabs.selectedItemId == R.id.m_mall) {
                    return false
                }
                // The switch goes through the tabSwitch observer, which also moves the bottom bar
                // selection to the mall item.
                viewModel.tabSwitch.value = TabSwitch(TABS.TAB1, false)
            }

            true

        } else {
            false
        }
    }
}
