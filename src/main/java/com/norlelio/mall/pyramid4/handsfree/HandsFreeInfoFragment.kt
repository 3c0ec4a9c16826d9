/*
 * Shows static information about hands-free, with a toolbar title and a back button that pops this
 * screen. Four text rows each push a WebViewFragment. Every one of them gets a fixed page address,
 * the flag true and a localized title. No state is kept beyond the binding, and all navigation
 * goes through getFindController.
 */
package com.norlelio.mall.pyramid4.handsfree

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.databinding.FragmentHandsFreeInfoBinding
import com.norlelio.mall.pyramid4.general.WebViewArgs
import com.norlelio.mall.pyramid4.general.WebViewFragment
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView

class HandsFreeInfoFragment : Fragment() {
    private lateinit var binding: FragmentHandsFreeInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentHandsFreeInfoBinding.inflate(inflater, container, false)
        // The title comes from the toolbar layout that is included in this screen's layout.
        binding.iToolbar.tvTitle.text = getString(R.string.about_hands_free)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // If getFindController returns null, the back tap does nothing.
        binding.iToolbar.toolbar.setNavigationOnClickListener { getFindController()?.popFragment() }
        // The pattern is: build the web fragment, attach its arguments in apply, then push it in
        // also once it is configured.
        binding.tvHowItWorks.setOnClickListener {
            WebViewFragment()
                .apply {
                    // Inside apply, the receiver is the new WebViewFragment, so the title is read
                    // through this@HandsFreeInfoFragment, which is already attached, instead of
                    // through the fragment that has not been added yet.
                    arguments =
                        WebViewArgs(
                            "https://static-data.content.example/mall/handsfree-works.html",
                            true,
                            this@HandsFreeInfoFragment.getString(R.string.how_it_works),
                        ).toBundle()
                }.also { getFindController()?.pushFragment(it) }
        }
        // This follows the same pattern as above, with the FAQ page and its title.
        binding.tvFaq.setOnClickListener {
            WebViewFragment()
                .apply {
                    arguments =
                        WebViewArgs(
                            "https://static-data.content.example/mall/handsfree-faqs.html",
                            true,
                            this@HandsFreeInfoFragment.getString(R.string.faqs),
                        ).toBundle()
                }.also { getFindController()?.pushFragment(it) }
        }
        // This opens the terms page, using the terms-and-conditions string as its title.
        binding.tvTerms.setOnClickListener {
            WebViewFragment()
                .apply {
                    arguments =
                        WebViewArgs(
                            "https://static-data.content.example/mall/handsfree-terms.html",
                            true,
                            this@HandsFreeInfoFragment.getString(R.string.terms_amp_conditions),
                        ).toBundle()
                }.also { getFindController()?.pushFragment(it) }
        }

        // This opens the excluded-items page; as with the others, nothing opens when
        // getFindController is null.
        binding.tvExcludedItems.setOnClickListener {
            WebViewFragment()
                .apply {
                    arguments =
                        WebViewArgs(
                            "https://static-data.content.example/mall/handsfree-exclude.html",
                            true,
                            this@HandsFreeInfoFragment.getString(R.string.excluded_items),
                        ).toBundle()
                }.also { getFindController()?.pushFragment(it) }
        }
    }
}
