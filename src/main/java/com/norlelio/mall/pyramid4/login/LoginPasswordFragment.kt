/*
 * Runs a sign-in screen for the phone number passed in its arguments. The view model is built
 * through a factory from those arguments and bound to the layout. The sign-in button stays
 * disabled while the password is empty, and a tap starts viewModel.login with a callback. On
 * success the login is logged and the parent dialog is dismissed; on failure the message is shown
 * as a toast.
 */
package com.norlelio.mall.pyramid4.login

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.analytics.AnalyticsAccount
import com.norlelio.mall.pyramid4.databinding.FragmentLoginPasswordBinding
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.isResumed
import com.norlelio.mall.pyramid4.utils.launchURL
import com.norlelio.mall.pyramid4.utils.logScreenView
import com.norlelio.mall.pyramid4.utils.getParentDialog
import com.norlelio.mall.pyramid4.utils.showSimpleToast

class LoginPasswordFragment : Fragment() {

    private lateinit var factory: LoginPasswordViewModelFactory
    private lateinit var viewModel: LoginPasswordViewModel

    lateinit var binding: FragmentLoginPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requireArguments throws if the fragment was created without arguments.
        val args = LoginPasswordArgs(requireArguments())
        factory = LoginPasswordViewModelFactory(args)
        // Scoped to this fragment, so an existing view model survives view recreation and the
        // factory is used only when none exists yet.
        viewModel = ViewModelProvider(this, factory)[LoginPasswordViewModel::class.java]

        binding = FragmentLoginPasswordBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.iToolbar.tvTitle.text = getString(R.string.sign_in)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.password.observe(viewLifecycleOwner) {
            binding.btnSignIn.isEnabled = it.isNotEmpty()
        }

        binding.iToolbar.toolbar.setNavigationOnClickListener {
            getFindController()?.popFragment()
        }

        binding.btnResetPass.setOnClickListener {
            // Uri.encode escapes the number for the query, e.g. a leading + becomes %2B.
            launchURL("https://portal.shop.example/forgot-password?username=${Uri.encode(viewModel.phoneNumber)}")
        }

        binding.btnSignIn.setOnClickListener {

            // The loading state is cleared in the callback for both outcomes.
            binding.btnSignIn.isLoading = true

            viewModel.login { it ->

                binding.btnSignIn.isLoading = false

                if (it is Outcome.Success) {
                    AnalyticsAccount.logAccountLogin()

                    // Dismissal is skipped unless the lifecycle is resumed, so a result that
                    // arrives in the background leaves the dialog open.
                    if (lifecycle.isResumed()) {
                        getFindController()?.getParentDialog()?.dismiss()
                    }
                } else if (it is Outcome.Failure) {
                    showSimpleToast(it.message)
                }

            }

        }
    }
}
