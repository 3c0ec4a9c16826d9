/*
 * Shows the confirmation screen after a pickup or a drop-off and picks its image, title and text
 * from the isRequest argument. While the screen is shown, the find controller's back handling is
 * turned off. Only the OK button turns it back on, and it does so before popping with the
 * RequestPickupFragment tag.
 */
package com.norlelio.mall.pyramid4.handsfree

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.databinding.FragmentRequestPickupSuccessBinding
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView

class RequestPickupSuccessFragment : Fragment() {
    private lateinit var binding: FragmentRequestPickupSuccessBinding
    private lateinit var args: RequestPickupSuccessArgs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws IllegalStateException if the fragment was started without
        // arguments.
        args = RequestPickupSuccessArgs(requireArguments())
        binding = FragmentRequestPickupSuccessBinding.inflate(inflater, container, false).apply {
            if (args.isRequest) {
                ivImage.setImageResource(R.drawable.ic_pickup_success)
                tvTitle.setText(R.string.pickup_confirmed)
                tvDescription.setText(R.string.pickup_success_text)
            } else {
                ivImage.setImageResource(R.drawable.ic_dropoff_success)
                tvTitle.setText(R.string.drop_off_confirmed)
                tvDescription.setText(R.string.dropoff_success_text)
            }
            // Back stays off from here until OK is tapped, and OK sets it true again before
            // popping; a null controller skips each step.
            this@RequestPickupSuccessFragment.getFindController()?.isBackEnabled = false
            btnOk.setOnClickListener {
                this@RequestPickupSuccessFragment.getFindController()?.isBackEnabled = true
                this@RequestPickupSuccessFragment.getFindController()?.popFragment("RequestPickupFragment")
            }
        }

        return binding.root
    }

}
