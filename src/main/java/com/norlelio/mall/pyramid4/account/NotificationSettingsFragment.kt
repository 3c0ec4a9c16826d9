/*
 * Lets the user switch email and SMS subscriptions on or off for the current member. The view
 * model exposes a shared member LiveData. The fragment observes it to set both switches. Each
 * switch listener writes the new flag onto that same member object, asks the view model to save
 * the profile, and logs an analytics event. The listeners compare against the member's current
 * value, so that switches set by the observer do not trigger a save.
 */
package com.norlelio.mall.pyramid4.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.analytics.AnalyticsAccount
import com.norlelio.mall.pyramid4.databinding.FragmentNotificationSettingsBinding
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView

class NotificationSettingsFragment : Fragment() {
    private lateinit var binding: FragmentNotificationSettingsBinding
    private lateinit var viewModel: NotificationSettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(NotificationSettingsViewModel::class.java)
        binding = FragmentNotificationSettingsBinding.inflate(inflater, container, false)
        binding.apply {
            iToolbar.tvTitle.text = getString(R.string.notifications)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            iToolbar.toolbar.setNavigationOnClickListener { getFindController()?.popFragment() }
        }

        // A null member shows both switches as off.
        viewModel.member.observe(viewLifecycleOwner) {
            binding.smEmail.isChecked = it?.isSubscribedToEmail ?: false
            binding.smSms.isChecked = it?.isSubscribedToSMS ?: false
        }

        binding.smEmail.setOnCheckedChangeListener { button, isChecked ->
            if (viewModel.member.value?.isSubscribedToEmail == isChecked) return@setOnCheckedChangeListener
            viewModel.member.value?.apply {
                isSubscribedToEmail = isChecked
            }
            // The save outcome is ignored here, because the callback passed is empty.
            viewModel.updateProfile() {}
            AnalyticsAccount.logAccountEmailNotification(isChecked)
        }

        binding.smSms.setOnCheckedChangeListener { button, isChecked ->
            if (viewModel.member.value?.isSubscribedToSMS == isChecked) return@setOnCheckedChangeListener
            viewModel.member.value?.apply {
                isSubscribedToSMS = isChecked
            }
            viewModel.updateProfile() {}
            AnalyticsAccount.logAccountSMSNotification(isChecked)
        }
    }
}
