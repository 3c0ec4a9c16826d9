/*
 * Shows the contest confirmation screen with back navigation switched off while it is open.
 * Pressing OK switches back navigation on again and pops with the name ContestSubmissionFragment.
 */
package com.norlelio.mall.pyramid4.contest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norlelio.mall.pyramid4.databinding.FragmentContestSuccessBinding
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView

class ContestSuccessFragment : Fragment() {

    private lateinit var binding: FragmentContestSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentContestSuccessBinding.inflate(inflater, container, false)

        // Cleared here and restored only by the OK button, so this screen is left through OK.
        getFindController()?.isBackEnabled = false

        binding.btnOk.setOnClickListener {
            getFindController()?.isBackEnabled = true
            getFindController()?.popFragment("ContestSubmissionFragment")
        }

        return binding.root
    }
}
