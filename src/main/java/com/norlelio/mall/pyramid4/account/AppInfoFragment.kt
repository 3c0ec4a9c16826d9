/*
 * Shows an app info screen whose layout is bound to AppInfoViewModel. onCreateView creates the
 * view model, binds it and sets the toolbar title from the app_info string. onViewCreated makes
 * the toolbar's navigation button pop this fragment. Both steps depend on the binding set up in
 * onCreateView.
 */
package com.norlelio.mall.pyramid4.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.databinding.FragmentAppInfoBinding
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView

class AppInfoFragment: Fragment() {

    private lateinit var binding: FragmentAppInfoBinding
    private lateinit var viewModel: AppInfoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this)[AppInfoViewModel::class.java]
        binding = FragmentAppInfoBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Tying bindings to the view's lifecycle stops LiveData updates once the view is
        // destroyed, even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.iToolbar.tvTitle.text = getString(R.string.app_info)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // toolbar
        binding.iToolbar.toolbar.setNavigationOnClickListener {
            // If getFindController returns null, the tap does nothing and the screen stays.
            getFindController()?.popFragment()
        }
    }
}
