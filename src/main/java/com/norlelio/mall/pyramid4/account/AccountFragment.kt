/*
 * Shows the account screen, swapping between a login card and a profile card as the repository's
 * logged-in state changes, and sends each tap to another screen, the login dialog, a web page or
 * logout. The view model is created and bound in onCreateView, which also requests profile and
 * card data. onViewCreated depends on that order, because its observers and listeners use both
 * binding and viewModel. Logout asks for confirmation before the view model is told to log out.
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
import com.norlelio.mall.pyramid4.databinding.FragmentAccountBinding
import com.norlelio.mall.pyramid4.login.LoginPhoneFragment
import com.norlelio.mall.pyramid4.utils.getDialog
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.launchDialog
import com.norlelio.mall.pyramid4.utils.launchURL
import com.norlelio.mall.pyramid4.utils.logScreenView
import com.norlelio.mall.pyramid4.utils.showCancellableAlert

class AccountFragment: Fragment() {

    private lateinit var binding: FragmentAccountBinding
    lateinit var viewModel: AccountViewModel
    /**
     * Built once, when the fragment is constructed, so every tap on the login card launches this
     * same dialog.
     */
    private val loginDialog =  LoginPhoneFragment().getDialog(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        binding = FragmentAccountBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Once the layout has a lifecycle owner, its bound LiveData fields (name, date, qrCode)
        // refresh the views whenever they change.
        binding.lifecycleOwner = this

        // The outcomes are ignored here: the screen shows member data through the bound view model
        // fields instead.
        viewModel.getProfile {}
        viewModel.getCard {}

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsAccount.logAccountViewed()

        viewModel.isLoggedIn().observe(viewLifecycleOwner) { isLoggedIn ->
            binding.iLoginCard.clParent.visibility = if(isLoggedIn ?: false) View.GONE else View.VISIBLE
            binding.tvLogin.visibility = if(isLoggedIn ?: false) View.GONE else View.VISIBLE
            binding.iProfileCard.clParent.visibility = if(isLoggedIn ?: false) View.VISIBLE else View.GONE
            binding.tvLogout.visibility = if(isLoggedIn ?: false) View.VISIBLE else View.GONE

        }

        binding.iProfileCard.ivQr.setOnClickListener {
            // A null controller makes this tap, and every other navigation tap below, do nothing.
            getFindController()?.pushFragment(QRCodeFragment())
        }

        // events
        binding.iLoginCard.cvLogin.setOnClickListener {
            launchDialog(loginDialog)
        }

        binding.iProfileCard.cvProfile.setOnClickListener {
            getFindController()?.pushFragment(MyProfileFragment())
        }

        binding.tvAboutSunway.setOnClickListener {
            getFindController()?.pushFragment(SunwayPyramidFragment())
        }

        binding.tvAppInfo.setOnClickListener {
            getFindController()?.pushFragment(AppInfoFragment())
        }

        binding.tvTerms.setOnClickListener {
            launchURL("https://www.shopping-centre.example/terms")
        }

        binding.tvPrivacy.setOnClickListener {
            launchURL("https://www.mall-group.example/privacy-notice/")
        }

        binding.tvLogout.setOnClickListener {
            // The logout event is logged on the tap, before the dialog, so it is recorded even if
            // the user then cancels.
            AnalyticsAccount.logAccountLogout()

            showCancellableAlert(
                R.string.logout,
                R.string.are_you_sure_you_want_to_logout,
                positiveListener = {
                    viewModel.logout()
                    it.dismiss()
                }
            )
        }
    }
}
