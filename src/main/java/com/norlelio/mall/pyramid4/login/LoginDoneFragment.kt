/*
 * Shows a closing screen that turns off back navigation on the find controller when its view is
 * built; its one button dismisses that controller's parent dialog.
 */
package com.norlelio.mall.pyramid4.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norlelio.mall.pyramid4.databinding.FragmentLoginDoneBinding
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView
import com.norlelio.mall.pyramid4.utils.getParentDialog

class LoginDoneFragment : Fragment() {

    private lateinit var binding: FragmentLoginDoneBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate, so it fires once per fragment instance, not again when only the view
        // is rebuilt.
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLoginDoneBinding.inflate(inflater, container, false)

        getFindController()?.isBackEnabled = false

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnLetsGo.setOnClickListener {
            // A null anywhere along the chain skips the dismissal.
            getFindController()?.getParentDialog()?.dismiss()
        }
    }
}
