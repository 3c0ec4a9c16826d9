/*
 * Shows the details of one receipt. onCreateView builds ReceiptDetailsViewModel through a factory
 * from the fragment's argument bundle, binds it to the layout and asks it to fetch the receipt,
 * showing a short toast only when the fetch reports a failure. onViewCreated wires the toolbar
 * back arrow and observes the view model's receipt, logging each emission to analytics and picking
 * a status icon. It relies on viewModel and binding, which onCreateView sets first.
 */
package com.norlelio.mall.pyramid4.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.analytics.AnalyticsReward
import com.norlelio.mall.pyramid4.databinding.FragmentReceiptDetailsBinding
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.loadImage
import com.norlelio.mall.pyramid4.utils.logScreenView
import com.norlelio.mall.pyramid4.utils.showSimpleToast

class ReceiptDetailsFragment : Fragment() {

    private lateinit var binding: FragmentReceiptDetailsBinding
    private lateinit var viewModel: ReceiptDetailsViewModel
    private lateinit var factory: ReceiptDetailsViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws if the fragment was created without an argument bundle.
        val args = ReceiptDetailsArgs(requireArguments())
        factory = ReceiptDetailsViewModelFactory(args)
        // On recreation the provider returns the view model already stored for this fragment, so
        // the factory's args take effect only the first time.
        viewModel = ViewModelProvider(this, factory).get(ReceiptDetailsViewModel::class.java)

        binding = FragmentReceiptDetailsBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Tying the binding to the view lifecycle stops LiveData updates once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        // Only failures are shown to the user; other outcomes are ignored here.
        viewModel.getReceipt { outcome ->
            if (outcome is Outcome.Failure) showSimpleToast(outcome.message, Toast.LENGTH_SHORT)
        }

        binding.iToolbar.tvTitle.text = getString(R.string.receipt_details)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.iToolbar.toolbar.setNavigationOnClickListener {
            getFindController()?.popFragment()
        }

        viewModel.receipt.observe(viewLifecycleOwner) {
            // The observer can receive null, and analytics is logged with it as well.
            AnalyticsReward.logReceiptViewed(it)
            // Status 0, 3 or 7 shows processing, 1 or 5 success, and 2, 4 or 6 failure, so status
            // 5 shows the success icon. A null receipt or any other code leaves the icon
            // unchanged.
            when (it?.processingStatus) {
                0, 3, 7 -> binding.ivStatus.loadImage(R.drawable.ic_receipt_processing)
                1, 5 -> binding.ivStatus.loadImage(R.drawable.ic_receipt_success)
                2, 4, 6 -> binding.ivStatus.loadImage(R.drawable.ic_receipt_fail)
            }
        }
    }
}
