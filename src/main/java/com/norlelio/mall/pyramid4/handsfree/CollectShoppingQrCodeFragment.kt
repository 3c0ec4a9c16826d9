/*
 * Shows the QR code for the selected orders and leads on to the confirmation screen. onCreateView
 * builds the args from the required arguments, creates the ViewModel through its factory and binds
 * it to the layout. onViewCreated then wires the back navigation and the next button. Only the
 * order ids, not the QR string, go on to the confirmation step.
 */
package com.norlelio.mall.pyramid4.handsfree

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.analytics.AnalyticsHandsFree
import com.norlelio.mall.pyramid4.databinding.FragmentCollectShoppingQrCodeBinding
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView

class CollectShoppingQrCodeFragment: Fragment() {
    private lateinit var viewModel: CollectShoppingQrCodeViewModel
    private lateinit var factory: CollectShoppingQrCodeViewModelFactory
    private lateinit var binding: FragmentCollectShoppingQrCodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requireArguments throws if the fragment has no bundle, so the caller must set the
        // arguments before pushing it.
        val bundle = requireArguments()
        val args = CollectShoppingQrCodeArgs(bundle)
        factory = CollectShoppingQrCodeViewModelFactory(args)
        viewModel = ViewModelProvider(this, factory)[CollectShoppingQrCodeViewModel::class.java]

        binding = FragmentCollectShoppingQrCodeBinding.inflate(inflater, container, false)
        // The layout reads qrCode and count from the bound ViewModel.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        binding.iToolbar.tvTitle.text = getString(R.string.collect_shopping)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsHandsFree.logHandsFreeCollectQRCodeViewed()

        binding.iToolbar.toolbar.setNavigationOnClickListener { getFindController()?.popFragment() }
        binding.btnNext.setOnClickListener {
            val fragment = CollectShoppingConfirmFragment()
            val ids = viewModel.args.ids
            fragment.arguments = CollectShoppingConfirmArgs(ids).toBundle()
            getFindController()?.pushFragment(fragment)
        }
    }
}
