/*
 * Shows the registration form and drives sign-up. onCreate builds the view model from the fragment
 * arguments and asks for the OTP. onCreateView inflates the lateinit binding, which onViewCreated
 * then relies on for the back button, the field watchers and the Register click. The click hands
 * the form to the view model's validate, register and login chain. It shows loading until that
 * chain's single callback returns, then either moves on or shows a toast.
 */
package com.norlelio.mall.pyramid4.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.analytics.AnalyticsAccount
import com.norlelio.mall.pyramid4.databinding.FragmentLoginRegistrationBinding
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.isResumed
import com.norlelio.mall.pyramid4.utils.logScreenView
import com.norlelio.mall.pyramid4.utils.showSimpleToast

/**
 * Registers the number checked on the phone screen: the OTP is sent when this screen opens, and
 * name, email, OTP and password are sent together on Register.
 */
class LoginRegistrationFragment : Fragment() {

    private lateinit var factory: LoginRegistrationViewModelFactory
    private lateinit var viewModel: LoginRegistrationViewModel

    lateinit var binding: FragmentLoginRegistrationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()

        // requireArguments throws IllegalStateException when the fragment was created without an
        // arguments bundle.
        factory = LoginRegistrationViewModelFactory(LoginRegistrationArgs(requireArguments()))
        // Keyed on this fragment, so a configuration change gets back the same view model instead
        // of building a new one.
        viewModel = ViewModelProvider(this, factory)[LoginRegistrationViewModel::class.java]

        // Sent once per fragment instance, not on every view recreation.
        viewModel.getOTP {
            // Only a failure is reported; a successful send shows nothing.
            if (it is Outcome.Failure) showSimpleToast(it.message)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginRegistrationBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.iToolbar.tvTitle.text = getString(R.string.register)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iToolbar.toolbar.setNavigationOnClickListener { getFindController()?.popFragment() }

        // Register stays enabled only while every field is filled in.
        val fields = listOf(binding.etName, binding.etEmail, binding.etOtp, binding.etPassword)
        // isNullOrBlank counts whitespace as empty, so a name of "  " keeps Register disabled.
        val updateUI = { binding.btnRegister.isEnabled = fields.all { !it.text.isNullOrBlank() } }
        fields.forEach { it.doAfterTextChanged { updateUI() } }
        // Run once so the button starts disabled on an empty form before any typing.
        updateUI()

        binding.btnRegister.setOnClickListener {
            binding.btnRegister.isLoading = true

            // Name, email and OTP are trimmed, but the password goes as typed, so its spaces stay
            // part of it.
            viewModel.register(
                binding.etName.text.toString().trim(),
                binding.etEmail.text.toString().trim(),
                binding.etOtp.text.toString().trim(),
                binding.etPassword.text.toString()
            ) {
                // Reset before branching, so loading ends on success, on failure and on any other
                // outcome.
                binding.btnRegister.isLoading = false

                if (it is Outcome.Success) {
                    // Logged on every success, even when the screen is not resumed.
                    AnalyticsAccount.logAccountSignUp()

                    // A result that arrives while not resumed leaves this screen open.
                    if (lifecycle.isResumed()) {
                        getFindController()?.pushFragment(LoginDoneFragment())
                    }
                } else if (it is Outcome.Failure) {
                    showSimpleToast(it.message)
                }
            }
        }
    }
}
