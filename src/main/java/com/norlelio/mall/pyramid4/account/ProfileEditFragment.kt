/*
 * Screen for editing a member's profile: it binds a ProfileEditViewModel to the layout, checks the
 * email and NRIC fields to enable the toolbar update button, and sends changes through
 * viewModel.updateProfile. While an update runs, the button shows loading and the fields are
 * locked; on success it logs analytics and, if resumed, pops after an alert. Gender and ethnicity
 * are chosen by pushing a SystemCodeFragment whose click writes the chosen key into the view
 * model. Back presses ask for confirmation when the view model reports unsaved changes, and
 * isBackEnabled lets a confirmed or saved exit pass.
 */
package com.norlelio.mall.pyramid4.account

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.analytics.Analytics
import com.norlelio.mall.pyramid4.analytics.AnalyticsAccount
import com.norlelio.mall.pyramid4.databinding.FragmentProfileEditBinding
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.tools.LoadingMenuButton
import com.norlelio.mall.pyramid4.tools.NavFragmentDelegate
import com.norlelio.mall.pyramid4.utils.getDrawable
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.isEmailValid
import com.norlelio.mall.pyramid4.utils.isResumed
import com.norlelio.mall.pyramid4.utils.logScreenView
import com.norlelio.mall.pyramid4.utils.showCancellableAlert
import com.norlelio.mall.pyramid4.utils.showSimpleAlert
import com.norlelio.mall.pyramid4.utils.showSimpleDatePicker
import com.norlelio.mall.pyramid4.utils.showSimpleToast

class ProfileEditFragment : Fragment(), NavFragmentDelegate {

    private lateinit var binding: FragmentProfileEditBinding
    private lateinit var viewModel: ProfileEditViewModel
    private var menuUpdate: LoadingMenuButton? = null
    private var defaultBg: Drawable? = null
    private var errorBg: Drawable? = null
    /**
     * Both flags start false, so the update button stays disabled until the email watcher and the
     * NRIC observer have each run and passed.
     */
    private var emailBool = false
    private var nricBool = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AnalyticsAccount.logAccountProfileViewed()

        viewModel = ViewModelProvider(this)[ProfileEditViewModel::class.java]
        binding = FragmentProfileEditBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.iToolbar.tvTitle.text = getString(R.string.edit_profile)
        binding.iToolbar.toolbar.inflateMenu(R.menu.update_menu)
        // The menu item must have an action view containing lmb_update; the !! throws if the
        // action view is missing.
        menuUpdate = binding.iToolbar.toolbar.menu.findItem(R.id.m_update)
            .actionView!!.findViewById(R.id.lmb_update)
        // Runs before any validation, so with both flags still false the update button starts
        // disabled.
        updateUI()

        defaultBg = getDrawable(R.drawable.et_bg)
        errorBg = getDrawable(R.drawable.et_red_bg)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.iToolbar.toolbar.setNavigationOnClickListener {
            getFindController()?.popFragment()
        }

        menuUpdate?.setOnClickListener {
            menuUpdate?.isLoading = true
            // Fields are locked for the length of the request and unlocked in the callback
            // whatever the outcome.
            enableEditText(false)

            viewModel.updateProfile { outcome ->
                menuUpdate?.isLoading = false
                enableEditText(true)

                if (outcome is Outcome.Success) {
                    AnalyticsAccount.logAccountProfileEdited()
                    Analytics.setUserProfile()

                    // The alert and pop happen only while resumed; otherwise the success is logged
                    // but the screen stays open.
                    if (lifecycle.isResumed()) {
                        // Set before popping so that shouldBackPress lets the pop through without
                        // showing the discard prompt.
                        viewModel.isBackEnabled = true
                        showSimpleAlert(getString(R.string.success),
                            getString(R.string.profile_updated)) {
                            getFindController()?.popFragment()
                        }
                    }
                } else if (outcome is Outcome.Failure) {
                    showSimpleToast(outcome.message, Toast.LENGTH_LONG)
                }
            }
        }

        binding.etEmail.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                emailBool = s.trim().isEmailValid()
                binding.etEmail.background = if (emailBool) defaultBg else errorBg
                updateUI()
            }
        })

        viewModel.nric.observe(viewLifecycleOwner
        ) {
            // NRIC is optional, but must be 12 characters long when given
            nricBool = it.isNullOrEmpty() || it.length == 12
            binding.etNric.background = if (nricBool) defaultBg else errorBg
            updateUI()
        }

        binding.etBirthday.setOnClickListener {
            // The picker opens on the current date value, and the chosen date is written back to
            // the view model.
            showSimpleDatePicker(viewModel.date.value) { date ->
                viewModel.date.value = date
            }
        }

        binding.etGender.setOnClickListener {
            val sf = SystemCodeFragment()
            // Only the picked item's key is kept; its position in the list is ignored.
            sf.arguments = SystemCodeArgs(9).toBundle()
            sf.onItemClick { systemCode, _ -> // position
                viewModel.genderCode.value = systemCode.key
            }
            getFindController()?.pushFragment(sf)
        }

        binding.etEthnicity.setOnClickListener {
            val sf = SystemCodeFragment()
            sf.arguments = SystemCodeArgs(8).toBundle()
            sf.onItemClick { systemCode, _ -> // position
                viewModel.raceCode.value = systemCode.key
            }
            getFindController()?.pushFragment(sf)
        }
    }

    private fun updateUI() {
        // The update button needs both a valid email and a valid NRIC.
        menuUpdate?.isEnabled = emailBool && nricBool
        enableEditText(true)
    }

    private fun enableEditText(enable: Boolean) {
        val item = viewModel.member.value
        binding.etName.isEnabled = enable
        binding.etPreferredName.isEnabled = enable
        binding.etEmail.isEnabled = enable
        // A birthday already on the member locks the field; it is editable only while dob is null.
        binding.etBirthday.isEnabled = if (item?.dob == null) enable else false
        // When the member and its nric are non-null, enable is ignored: an empty nric leaves the
        // field editable and a non-empty one locks it; enable applies only when either is null.
        // Passport and gender follow the same rule.
        binding.etNric.isEnabled = item?.nric?.isEmpty() ?: enable
        binding.etPassport.isEnabled = item?.passport?.isEmpty() ?: enable
        binding.etGender.isEnabled = item?.genderCode?.isEmpty() ?: enable
        binding.etState.isEnabled = enable
    }

    /**
     * Confirming sets isBackEnabled before popping, so the second shouldBackPress call returns
     * true instead of prompting again.
     */
    private fun promptDialog() {
        showCancellableAlert(R.string.are_you_sure, R.string.progress_will_be_lost,
            R.string.yes, R.string.no) { _ ->
            viewModel.isBackEnabled = true
            getFindController()?.popFragment()
        }
    }

    /**
     * Returns true to let navigation proceed; when there are changes and no exit has been allowed,
     * it shows the prompt and returns false.
     */
    override fun shouldBackPress(): Boolean {
        return if (viewModel.isModified) {
            if (viewModel.isBackEnabled) {
                true
            } else {
                promptDialog()
                false
            }
        } else {
            true
        }
    }
}
