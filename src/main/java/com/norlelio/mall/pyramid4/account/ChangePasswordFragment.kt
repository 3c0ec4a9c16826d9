/*
 * Shows a change-password form whose toolbar update button is enabled only while the current
 * password is non-empty, the new one has at least eight characters and the confirmation equals it.
 * Text watchers refresh three flags and the field backgrounds on each edit. Tapping update locks
 * the fields, shows a spinner and calls the view model, then unlocks and reports the Outcome.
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
import com.norlelio.mall.pyramid4.databinding.FragmentChangePasswordBinding
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.tools.LoadingMenuButton
import com.norlelio.mall.pyramid4.utils.getDrawable
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.isResumed
import com.norlelio.mall.pyramid4.utils.logScreenView
import com.norlelio.mall.pyramid4.utils.showSimpleAlert
import com.norlelio.mall.pyramid4.utils.showSimpleToast

class ChangePasswordFragment: Fragment() {
    private lateinit var binding: FragmentChangePasswordBinding
    private lateinit var viewModel: ChangePasswordViewModel

    /**
     * Loading button inside the toolbar's update menu item; null until onCreateView finds it.
     */
    internal var menuUpdate: LoadingMenuButton? =null

    /**
     * Validity flags for the three fields; all start false, so the button stays disabled until
     * every field has been edited into a valid state.
     */
    private var passBool =  false
    private var newPassBool = false
    private var confirmPassBool = false

    /**
     * Loaded in onCreateView, before onViewCreated attaches the watchers that use them.
     */
    private var defaultBg: Drawable? = null
    private var errorBg: Drawable? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment; lifecycleOwner lets the layout observe the model's LiveData.
        viewModel = ViewModelProvider(this).get(ChangePasswordViewModel::class.java)
        binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.iToolbar.tvTitle.text = getString(R.string.change_password)
        binding.iToolbar.toolbar.inflateMenu(R.menu.update_menu)

        // The !! assumes update_menu's item carries an action view holding lmb_update.
        menuUpdate = binding.iToolbar.toolbar.menu.findItem(R.id.m_update).actionView!!
            .findViewById<LoadingMenuButton>(R.id.lmb_update)
        // Runs with every flag false, so the button starts disabled.
        updateUI()

        defaultBg = getDrawable(R.drawable.et_bg)
        errorBg = getDrawable(R.drawable.et_red_bg)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iToolbar.toolbar.setNavigationOnClickListener { getFindController()?.popFragment() }

        menuUpdate?.setOnClickListener {
            // The fields are locked while the request runs, and the callback unlocks them and
            // stops the spinner whatever the Outcome.
            menuUpdate?.isLoading = true
            enableEditText(false)

            viewModel.changePassword {
                menuUpdate?.isLoading = false
                enableEditText(true)

                when (it) {
                    is Outcome.Success ->
                        if (lifecycle.isResumed())
                            showSimpleAlert(getString(R.string.success),
                                getString(R.string.password_updated)) {
                                getFindController()?.popFragment() }

                    is Outcome.Failure -> {
                        showSimpleToast(it.message, Toast.LENGTH_LONG)
                    }
                }
            }}

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any non-empty text is valid; no length rule applies to the current password.
                passBool = !(s.isNullOrEmpty())
                binding.etPassword.background = if (passBool) defaultBg else errorBg
                updateUI()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.etNewPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Seven characters gives false and eight gives true. Editing the new password also
                // rechecks the confirmation, because that field's watcher fires only on its own
                // edits: with new "abcdefgh" and confirmation "abcdefg" the confirmation turns
                // red.
                newPassBool = s!!.length >= 8
                binding.etNewPassword.background = if (newPassBool) defaultBg else errorBg

                confirmPassBool = binding.etConfirmPassword.text.toString() ==  s.toString()
                binding.etConfirmPassword.background = if (confirmPassBool) defaultBg else errorBg
                updateUI()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Exact string equality, so two empty fields match, though newPassBool still
                // blocks that case.
                confirmPassBool = binding.etNewPassword.text.toString() ==  s.toString()
                binding.etConfirmPassword.background = if (confirmPassBool) defaultBg else errorBg
                updateUI()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun updateUI() {
        menuUpdate?.isEnabled = passBool && newPassBool && confirmPassBool
    }

    internal fun enableEditText(boolean: Boolean) {
        binding.etPassword.isEnabled = boolean
        binding.etNewPassword.isEnabled = boolean
        binding.etConfirmPassword.isEnabled = boolean
    }

}
