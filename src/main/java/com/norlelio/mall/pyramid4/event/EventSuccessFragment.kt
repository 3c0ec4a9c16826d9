/*
 * A confirmation screen that logs a screen view once when it is created and closes itself when OK
 * is tapped.
 */
package com.norlelio.mall.pyramid4.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norlelio.mall.pyramid4.databinding.FragmentEventSuccessBinding
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView

class EventSuccessFragment : Fragment() {
    private lateinit var binding: FragmentEventSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentEventSuccessBinding.inflate(inflater, container, false)
        // If getFindController returns null, the tap does nothing.
        binding.btnOk.setOnClickListener { getFindController()?.popFragment() }
        return binding.root
    }
}
