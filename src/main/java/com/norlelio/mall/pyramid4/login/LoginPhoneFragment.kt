/*
 * Runs the phone entry step of login: the typed number is reformatted, gates the verify button,
 * then an account check decides the next screen. The observer on the view model's phoneNumber
 * stores an E.164 copy in updatedNumber, which checkAccount and both follow-up args read. A
 * successful check pushes registration, and error code 11004 pushes password login.
 */
package com.norlelio.mall.pyramid4.login

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.norlelio.mall.pyramid4.databinding.FragmentLoginPhoneBinding
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.utils.networkCountryIso
import com.norlelio.mall.pyramid4.utils.isResumed
import com.norlelio.mall.pyramid4.utils.logScreenView
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.formatNumberE164
import com.norlelio.mall.pyramid4.utils.formatNumberRFC3966
import com.norlelio.mall.pyramid4.utils.isNumberValid
import com.norlelio.mall.pyramid4.utils.phoneNumber
import com.norlelio.mall.pyramid4.utils.showSimpleToast

class LoginPhoneFragment : Fragment() {
    private lateinit var binding: FragmentLoginPhoneBinding
    private lateinit var viewModel: LoginPhoneViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment, so the view model outlives view recreation and configuration
        // changes.
        viewModel = ViewModelProvider(this)[LoginPhoneViewModel::class.java]
        binding = FragmentLoginPhoneBinding.inflate(inflater, container ,false).apply {
            viewModel = this@LoginPhoneFragment.viewModel
            // The view's lifecycle stops bound LiveData updates once the view is destroyed.
            lifecycleOwner = this@LoginPhoneFragment.viewLifecycleOwner
        }

        // The hint is an example mobile number for the network country, formatted like typed
        // input, so it shows the expected shape.
        val hintText = PhoneNumberUtil.getInstance()
            .getExampleNumberForType(networkCountryIso, PhoneNumberUtil.PhoneNumberType.MOBILE)
            .formatNumberRFC3966()
        val formattedHint: CharSequence = SpannableString(hintText).apply {
            // Scales the whole hint, from 0 to its own length, to 70% of the text size.
            setSpan(RelativeSizeSpan(.7f), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        binding.etPhoneNumber.hint = formattedHint

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back pops this fragment only when a find controller is reachable; otherwise the tap does
        // nothing.
        binding.iToolbar.toolbar.setNavigationOnClickListener { getFindController()?.popFragment() }

        // Observe changes of the Phone Number input
        viewModel.phoneNumber.observe(viewLifecycleOwner) {
            // Format the Phone Number based on the network region
            it.phoneNumber(networkCountryIso)?.let { pn ->
                viewModel.updatedNumber = pn.formatNumberE164()
                val formattedNumber = pn.formatNumberRFC3966()
                // Rewrites the field only when formatting changed the text, so the text and cursor
                // are not reset on every change.
                if (it != formattedNumber) {
                    binding.etPhoneNumber.apply {
                        setText(formattedNumber)
                        // Puts the cursor at the end of the new text so typing continues after the
                        // last digit.
                        setSelection(text?.length ?: 0)
                    }
                }
            }

            // Only enable VERIFY btn when Phone Number is valid
            binding.btnVerify.isEnabled = it.isNumberValid(networkCountryIso)
        }

        // Set Verify Button Click
        binding.btnVerify.setOnClickListener {
            // The loading state stays on until checkAccount calls back, and it is cleared before
            // any branch runs.
            binding.btnVerify.isLoading = true
            // Needs updatedNumber to be set, which the observer does whenever the input parses as
            // a phone number.
            viewModel.checkAccount {
                binding.btnVerify.isLoading = false
                if (it is Outcome.Success) {
                    // The callback can arrive after the user has left, so navigation happens only
                    // while the lifecycle is resumed.
                    if (lifecycle.isResumed()) {
                        getFindController()?.pushFragment(LoginRegistrationFragment().apply {
                            arguments = LoginRegistrationArgs(viewModel.updatedNumber!!).toBundle()
                        })
                    }
                } else if (it is Outcome.Failure) {
                    // Only this error code continues the flow; any other failure keeps the user
                    // here with its message in a toast.
                    if (it.errorCode == 11004) {
                        // Existing account: continue with password login
                        if (lifecycle.isResumed()) {
                            getFindController()?.pushFragment(LoginPasswordFragment().apply {
                                arguments = LoginPasswordArgs(viewModel.updatedNumber!!).toBundle()
                            })
                        }
                    } else {
                        showSimpleToast(it.message)
                    }
                }
            }
        }
    }
}
