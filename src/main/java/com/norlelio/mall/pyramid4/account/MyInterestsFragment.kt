/*
 * Shows the interest codes as a selectable list, saves the chosen ones to the profile from a
 * toolbar button, and stops back navigation while edits are unsaved. The fragment keeps no
 * selection of its own. The adapter writes each new pick into the view model's selectedItems. The
 * observed interest list is drawn with those picks, and both saving and the back check read them
 * from there.
 */
package com.norlelio.mall.pyramid4.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.analytics.AnalyticsAccount
import com.norlelio.mall.pyramid4.databinding.FragmentMyInterestsBinding
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.tools.LoadingMenuButton
import com.norlelio.mall.pyramid4.tools.NavFragmentDelegate
import com.norlelio.mall.pyramid4.utils.isResumed
import com.norlelio.mall.pyramid4.utils.logScreenView
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.showCancellableAlert
import com.norlelio.mall.pyramid4.utils.showSimpleAlert
import com.norlelio.mall.pyramid4.utils.showSimpleToast

class MyInterestsFragment : Fragment(), NavFragmentDelegate {

    private lateinit var binding: FragmentMyInterestsBinding
    /**
     * Created with the fragment rather than the view, so the same adapter is attached again
     * whenever onCreateView builds a new view.
     */
    private val adapter = SystemCodeRecyclerAdapter()
    private var menuUpdate: LoadingMenuButton? = null

    lateinit var viewModel: MyInterestsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AnalyticsAccount.logAccountInterestViewed()

        // A fragment-scoped provider returns the same view model across view recreation, so the
        // picks and isBackEnabled outlive the view.
        viewModel = ViewModelProvider(this).get(MyInterestsViewModel::class.java)

        binding = FragmentMyInterestsBinding.inflate(inflater, container, false)

        binding.rvSystemCodes.adapter = adapter

        // The toolbar.
        binding.iToolbar.tvTitle.text = getString(R.string.my_interests)
        binding.iToolbar.toolbar.inflateMenu(R.menu.update_menu)
        val menuItem = binding.iToolbar.toolbar.menu.findItem(R.id.m_update)
        // The update button is the menu item's custom action view, so the menu must declare one or
        // the !! throws here.
        menuUpdate = menuItem.actionView!!.findViewById(R.id.lmb_update)

        // Fetch the interest codes; the result arrives through getInterests().
        viewModel.getInterests {
            // Only failures are reported here; the list itself is drawn by the observer set up in
            // onViewCreated.
            if (it is Outcome.Failure) {
                showSimpleToast(it.message, Toast.LENGTH_LONG)
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar.
        binding.iToolbar.toolbar.setNavigationOnClickListener {
            getFindController()?.popFragment()
        }

        viewModel.getInterests().observe(viewLifecycleOwner, {
            // Passing selectedItems with every emission keeps the user's current picks checked
            // when the interest list is delivered again.
            adapter.submitList(it, viewModel.selectedItems)
        })

        menuUpdate?.setOnClickListener {
            // The spinner stays on for the whole request and is cleared on every outcome before
            // the result is checked.
            menuUpdate?.isLoading = true
            viewModel.updateProfile {
                menuUpdate?.isLoading = false
                if (it is Outcome.Success) {
                    viewModel.selectedItems?.let { AnalyticsAccount.logAccountInterestEdited(it) }
                    // When the request finishes while the fragment is not resumed, the profile is
                    // still saved, but no alert appears, the screen stays open and isBackEnabled
                    // stays false.
                    if (lifecycle.isResumed()) {
                        // Marks the edits as saved, so shouldBackPress lets back through whatever
                        // isModified reports.
                        viewModel.isBackEnabled = true
                        showSimpleAlert(getString(R.string.success), getString(R.string.interest_updated)) {
                            getFindController()?.popFragment()
                        }
                    }
                } else if (it is Outcome.Failure) {
                    showSimpleToast(it.message, Toast.LENGTH_LONG)
                }
            }
        }

        // Handle the list selections.
        adapter.setOnItemsClickListener { newSelections ->
            viewModel.selectedItems = newSelections
        }
    }

    private fun promptDialog() {
        showCancellableAlert(R.string.are_you_sure, R.string.progress_will_be_lost, negativeResId = R.string.no) {
            // Confirming throws the edits away, and setting the flag first stops shouldBackPress
            // from prompting again.
            viewModel.isBackEnabled = true
            getFindController()?.popFragment()
        }
    }

    /**
     * False keeps the screen open and shows the discard prompt, and true lets back go ahead. For
     * example, toggling one interest gives isModified true and isBackEnabled false, so the user is
     * prompted; after a successful save the flag is true and back is allowed.
     */
    override fun shouldBackPress(): Boolean {
        if (viewModel.isModified()) {
            if (!viewModel.isBackEnabled) {
                promptDialog()
                return false
            }
        }

        return true
    }
}
