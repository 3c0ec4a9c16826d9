/*
 * Shows the booking confirmation. It disables back navigation while open, and only the OK button
 * leaves it: that button turns back navigation on again and pops to the entry named
 * "AmenityDetailFragment".
 */
package com.norlelio.mall.pyramid4.amenities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norlelio.mall.pyramid4.databinding.FragmentBookingSuccessBinding
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView

class BookingSuccessFragment : Fragment() {

    private lateinit var binding: FragmentBookingSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBookingSuccessBinding.inflate(inflater, container, false)
        // Turning back navigation off keeps the user from returning to the booking page, which was
        // left on the stack after the booking was made.
        getFindController()?.isBackEnabled = false
        binding.btnOk.setOnClickListener {
            // Back is turned on again before popping, so the screen shown next still has back
            // navigation.
            getFindController()?.isBackEnabled = true
            getFindController()?.popFragment("AmenityDetailFragment")
        }
        return binding.root
    }
}
