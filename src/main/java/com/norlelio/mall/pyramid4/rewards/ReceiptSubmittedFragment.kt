/*
 * Confirmation screen shown after a receipt is submitted. It turns off back navigation on the
 * controller while shown, and only its OK button turns it back on and pops the fragment.
 */
package com.norlelio.mall.pyramid4.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norlelio.mall.pyramid4.databinding.FragmentReceiptSubmittedBinding
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView

class ReceiptSubmittedFragment : Fragment() {

    private lateinit var binding: FragmentReceiptSubmittedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReceiptSubmittedBinding.inflate(inflater, container, false)

        // This runs on every view creation, so back is disabled again whenever the view is
        // recreated.
        getFindController()?.isBackEnabled = false
        binding.btnOk.setOnClickListener {
            // Re-enabling back before popping keeps the controller from staying locked once this
            // screen is gone.
            getFindController()?.isBackEnabled = true
            getFindController()?.popFragment()
        }

        return binding.root
    }
}
