/*
 * Shows the account profile menu, which leads to the other account screens. The view is inflated
 * in onCreateView, where the toolbar title is set. onViewCreated then wires the toolbar's
 * navigation button to pop this screen, and each of the four rows to push a new instance of its
 * target fragment through the controller returned by getFindController(). The screen view is
 * logged in onCreate, so it is logged once per fragment instance, not each time the view is
 * rebuilt.
 */
package com.norlelio.mall.pyramid4.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.databinding.FragmentMyProfileBinding
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView

class MyProfileFragment : Fragment() {
    private lateinit var binding: FragmentMyProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without attaching to the container, because the fragment manager
        // adds the returned root view itself.
        binding = FragmentMyProfileBinding.inflate(inflater, container, false)
        binding.apply {
            iToolbar.tvTitle.text = getString(R.string.my_profile)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // getFindController() may be null; then taps on these rows do nothing.
            iToolbar.toolbar.setNavigationOnClickListener { getFindController()?.popFragment() }
            tvEditProfile.setOnClickListener { getFindController()?.pushFragment(ProfileEditFragment()) }
            tvInterests.setOnClickListener { getFindController()?.pushFragment(MyInterestsFragment()) }
            tvNotifications.setOnClickListener { getFindController()?.pushFragment(NotificationSettingsFragment()) }
            tvChangePassword.setOnClickListener { getFindController()?.pushFragment(ChangePasswordFragment()) }
        }
    }
}
