/*
 * Runs a three-page welcome pager with one indicator dot per page. The slides list holds
 * everything: its images go to the adapter, and its titles and descriptions are looked up by page
 * position when a page is selected. Selecting the last page swaps Skip for Begin. Both buttons run
 * finish, which saves the onboarded flag and then closes the hosting dialog.
 */
package com.norlelio.mall.pyramid4.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.databinding.FragmentOnBoardingBinding
import com.norlelio.mall.pyramid4.services.SharedPreferences
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.getParentDialog
import com.norlelio.mall.pyramid4.utils.logScreenView

/**
 * Welcome slides shown once, over the tabs, on a fresh install. Skip or Begin marks the user as
 * onboarded and dismisses the dialog that hosts it.
 */
class OnBoardingFragment : Fragment() {

    /**
     * Set in onCreateView; the page callback and button listeners read it only after that.
     */
    private lateinit var binding: FragmentOnBoardingBinding

    // One entry per slide: image, title, description.
    private val slides = listOf(
        Triple(R.drawable.im_onboarding_1, R.string.on_boarding_title_1, R.string.on_boarding_description_1),
        Triple(R.drawable.im_onboarding_2, R.string.on_boarding_title_2, R.string.on_boarding_description_2),
        Triple(R.drawable.im_onboarding_3, R.string.on_boarding_title_3, R.string.on_boarding_description_3),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnBoardingBinding.inflate(inflater, container, false)
        // The adapter gets only the image ids, so the text shown for a page depends on slides
        // keeping the same order.
        binding.vpOnBoarding.adapter = OnBoardingRecyclerAdapter(slides.map { it.first })
        // One dot per slide.
        TabLayoutMediator(binding.tabLayout, binding.vpOnBoarding) { _, _ -> }.attach()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.vpOnBoarding.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // position indexes slides directly, so the pager must have no more pages than
                // slides has entries.
                binding.tvTitle.setText(slides[position].second)
                binding.tvDescription.setText(slides[position].third)
                // Begin replaces Skip on the last slide.
                val isLast = position == slides.size - 1
                // With three slides, isLast is true only at position 2.
                binding.btnBegin.isVisible = isLast
                binding.btnSkip.isVisible = !isLast
            }
        })

        // Skip and Begin end the same way, so leaving early counts as onboarded too.
        binding.btnSkip.setOnClickListener { finish() }
        binding.btnBegin.setOnClickListener { finish() }
    }

    private fun finish() {
        // Saved before dismissing, so the flag sticks even when no controller or dialog is found.
        SharedPreferences.isOnBoarded = true
        // Either lookup returning null leaves the slides open, with the flag already set.
        getFindController()?.getParentDialog()?.dismiss()
    }
}
