/*
 * Shows a confirmation after a redemption. For Task it switches to stamp wording; for any other
 * type it keeps the layout's own text. The find controller's back action is turned off while the
 * screen shows, and the OK button turns it back on before calling popFragment with
 * ActivityScanFragment.
 */
package com.norlelio.mall.pyramid4.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.databinding.FragmentActivitySuccessBinding
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView

class ActivitySuccessFragment : Fragment() {
    private lateinit var args: ActivitySuccessArgs
    private lateinit var binding: FragmentActivitySuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws if the fragment was created without arguments.
        args = ActivitySuccessArgs(requireArguments())
        binding = FragmentActivitySuccessBinding.inflate(inflater, container, false)

        if (args.type == ActivityType.Task) {
            binding.tvTitle.text = getString(R.string.congratulations)
            binding.tvDescription.text = getString(R.string.you_just_earned_a_stamp)
        }

        // Back stays off until OK is pressed, and the flag is restored before the pop so later
        // screens can go back again.
        getFindController()?.isBackEnabled = false
        binding.btnOk.setOnClickListener {
            getFindController()?.isBackEnabled = true
            getFindController()?.popFragment("ActivityScanFragment")
        }

        return binding.root
    }
}
