/*
 * Shows one event's details, building its view model from the event id in the fragment arguments
 * and binding the layout to it. Once the event LiveData emits, the observer logs a view and sets
 * up one bottom button: registration when register is positive, otherwise the first link,
 * otherwise hidden. Registration needs a logged-in user with a complete profile; otherwise the
 * button opens the profile editor tab or a login dialog. callRegisterAPI shows a loading state on
 * the button and, on success, pushes the success screen only while the fragment is resumed.
 */
package com.norlelio.mall.pyramid4.event

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.account.ProfileEditFragment
import com.norlelio.mall.pyramid4.analytics.AnalyticsMall
import com.norlelio.mall.pyramid4.databinding.FragmentEventDetailBinding
import com.norlelio.mall.pyramid4.login.LoginPhoneFragment
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.models.TABS
import com.norlelio.mall.pyramid4.models.TabSwitch
import com.norlelio.mall.pyramid4.utils.getDialog
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.isLoggedIn
import com.norlelio.mall.pyramid4.utils.isProfileComplete
import com.norlelio.mall.pyramid4.utils.launchDialog
import com.norlelio.mall.pyramid4.utils.launchURL
import com.norlelio.mall.pyramid4.utils.logScreenView
import com.norlelio.mall.pyramid4.utils.isResumed
import com.norlelio.mall.pyramid4.utils.showSimpleToast
import com.norlelio.mall.pyramid4.utils.switchTab

class EventDetailsFragment : Fragment() {

    private lateinit var factory: EventDetailsViewModelFactory
    private lateinit var viewModel: EventDetailsViewModel
    private lateinit var binding: FragmentEventDetailBinding
    /**
     * Built once with the fragment instance and reused for each login prompt from the register
     * button.
     */
    private val loginDialog = LoginPhoneFragment().getDialog(true)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // requireArguments throws when the fragment was created without an arguments Bundle.
        val args = EventDetailsArgs(requireArguments())
        factory = EventDetailsViewModelFactory(args)
        // The factory passes the args into the view model's constructor, and the instance is
        // scoped to this fragment, so it outlives configuration changes.
        viewModel = ViewModelProvider(this, factory).get(EventDetailsViewModel::class.java)

        binding = FragmentEventDetailBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Lets the layout's LiveData expressions update with the view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iToolbar.btnNavigation.setOnClickListener {
            getFindController()?.popFragment()
        }

        binding.iToolbar.btnShare.setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            // The shared text is the base link followed by the event id; for example, id 42 ends
            // in /event/42.
            intent.putExtra(Intent.EXTRA_TEXT, "https://www.shoppingmall.example/mobile-app-link/event/" + viewModel.id)
            startActivity(Intent.createChooser(intent, "Share"))
        }

        viewModel.event.observe(viewLifecycleOwner) { event ->
            AnalyticsMall.logEventViewed(event)

            // Either register button or url button
            val register = event?.register ?: 0
            // A null event or a register value of 0 or less falls through to the link check, so
            // register takes priority over links.
            if (register > 0) {
                binding.btnRegister.text = getString(R.string.register)
                binding.btnRegister.visibility = View.VISIBLE
                binding.btnRegister.setOnClickListener {
                    if (isLoggedIn && isProfileComplete) {
                        callRegisterAPI()
                    } else if (isLoggedIn && !isProfileComplete) {
                        switchTab(TabSwitch(TABS.TAB5, true, ProfileEditFragment()))
                    } else {
                        launchDialog(loginDialog)
                    }
                }

            } else if (!event?.links.isNullOrEmpty()) {
                binding.btnRegister.text = event?.links?.first()?.title
                binding.btnRegister.visibility = View.VISIBLE
                binding.btnRegister.setOnClickListener {
                    val url = event?.links?.first()?.url
                    launchURL(url!!)
                }

            } else {
                binding.btnRegister.visibility = View.GONE
            }
        }
    }

    private fun callRegisterAPI() {
        binding.btnRegister.isLoading = true
        viewModel.registerEvent {
            binding.btnRegister.isLoading = false
            if (it is Outcome.Success) {
                // The callback may arrive after the user has left, so navigation happens only
                // while the fragment is resumed.
                if (lifecycle.isResumed()) {
                    AnalyticsMall.logEventRegistered(viewModel.event.value)
                    getFindController()?.pushFragment(EventSuccessFragment())
                }
            } else if (it is Outcome.Failure) {
                // Failures show the outcome's message, and any other outcome only clears the
                // loading state.
                showSimpleToast(it.message, Toast.LENGTH_LONG)
            }
        }
    }
}
