/*
 * Shows the member's QR code screen. onCreateView gets a fragment-scoped QRCodeViewModel and binds
 * it to the inflated layout, so the data-bound views follow its LiveData. It also wires the
 * toolbar's back arrow to pop this fragment. The screen view is logged once in onCreate, but the
 * QR analytics event fires each time the view is created.
 */
package com.norlelio.mall.pyramid4.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.analytics.AnalyticsAccount
import com.norlelio.mall.pyramid4.databinding.FragmentQRCodeBinding
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView

class QRCodeFragment : Fragment() {
    private lateinit var viewModel: QRCodeViewModel
    private lateinit var binding: FragmentQRCodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so the same instance survives configuration changes while the
        // fragment exists.
        viewModel = ViewModelProvider(this).get(QRCodeViewModel::class.java)
        binding =
            FragmentQRCodeBinding.inflate(inflater, container, false).apply {
                this.viewModel = this@QRCodeFragment.viewModel
                // The view's lifecycle, not the fragment's, owns the bindings, so observers detach
                // when the view is destroyed while the fragment stays on the back stack.
                lifecycleOwner = this@QRCodeFragment.viewLifecycleOwner
                iToolbar.toolbar.setNavigationOnClickListener { this@QRCodeFragment.getFindController()?.popFragment() }
                AnalyticsAccount.logAccountQRCodeViewed()
            }
        return binding.root
    }
}
