/*
 * Shows the Leo Cubs list from LeoCubsViewModel, with pull-to-refresh, a banner and an add button
 * that depends on login. Each fetch callback only clears the refresh spinner, because rows arrive
 * through the observed leoCubs LiveData and are passed to submitList. Tapping a row opens
 * LeoCubDetailsFragment with that row's card number. The add button opens the same fragment
 * without arguments, or shows the login dialog when logged out.
 */
package com.norlelio.mall.pyramid4.mall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.analytics.AnalyticsMall
import com.norlelio.mall.pyramid4.databinding.FragmentLeoCubsBinding
import com.norlelio.mall.pyramid4.login.LoginPhoneFragment
import com.norlelio.mall.pyramid4.utils.getDialog
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.launchDialog
import com.norlelio.mall.pyramid4.utils.loadImage
import com.norlelio.mall.pyramid4.utils.logScreenView
import java.util.concurrent.atomic.AtomicBoolean

class LeoCubsFragment : Fragment() {

    private val adapter = LeoCubsRecyclerAdapter()

    private lateinit var viewModel: LeoCubsViewModel
    lateinit var binding: FragmentLeoCubsBinding

    /**
     * Holds the last login state acted on; it starts false, so a first emission of true counts as
     * a change and triggers a reload.
     */
    private var isLoggedIn: Boolean = false
    /**
     * Built once per fragment instance and reused for every logged-out tap on the add button.
     */
    private val loginDialog = LoginPhoneFragment().getDialog(true)

    /**
     * Outlives view recreation, unlike the binding, so returning to this fragment from the back
     * stack does not repeat the initial fetch.
     */
    private val isCreated = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this).get(LeoCubsViewModel::class.java)
        binding = FragmentLeoCubsBinding.inflate(inflater, container, false)

        binding.rvCubs.adapter = adapter

        binding.ivBanner.loadImage(R.drawable.im_leo_cubs_banner)
        binding.iToolbar.tvTitle.text = getString(R.string.leo_cubs)

        // Refetches only once the initial fetch has been started and the emitted value differs
        // from the recorded one; a null emission is stored as false.
        viewModel.isLoggedIn().observe(viewLifecycleOwner) { isLoggedIn ->
            if (this@LeoCubsFragment.isLoggedIn != isLoggedIn && isCreated.get()) {
                binding.srLayout.isRefreshing = true

                viewModel.getLeoCubs {
                    binding.srLayout.isRefreshing = false
                }

                this@LeoCubsFragment.isLoggedIn = isLoggedIn ?: false
            }

            // The listener is reassigned on every emission and reads the field at click time, so
            // it follows the latest recorded state.
            binding.btnAdd.setOnClickListener {
                if (this.isLoggedIn)
                    getFindController()?.pushFragment(LeoCubDetailsFragment())
                else
                    launchDialog(loginDialog)
            }
        }

        // compareAndSet succeeds only on the first onCreateView of this instance.
        if (isCreated.compareAndSet(false, true)) {
            binding.srLayout.isRefreshing = true
            viewModel.getLeoCubs { binding.srLayout.isRefreshing = false }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsMall.logLEOCubsViewed()

        binding.iToolbar.toolbar.setNavigationOnClickListener {
            getFindController()?.popFragment()
        }

        binding.srLayout.setOnRefreshListener {
            viewModel.getLeoCubs { binding.srLayout.isRefreshing = false }
        }

        // A null or empty list hides the list block and switches the description to the join
        // prompt.
        viewModel.leoCubs.observe(viewLifecycleOwner) { cubs ->
            binding.llCubs.visibility = if (cubs.isNullOrEmpty()) View.GONE else View.VISIBLE

            binding.tvDescription.text = getString(
                if (cubs.isNullOrEmpty()) R.string.join_leo_cubs
                else R.string.active_membership
            )

            adapter.submitList(cubs)
        }

        // Rows without a card number are ignored.
        adapter.setOnItemClickListener {
            it.cardNo?.let { cardNo ->
                getFindController()?.pushFragment(
                    fragment = LeoCubDetailsFragment().apply {
                        arguments = LeoCubDetailsArgs(cardNo = cardNo).toBundle()
                    }
                )
            }
        }
    }
}
