/*
 * Shows the user's receipts in a pull-to-refresh list and opens a receipt's details when it is
 * tapped. Each time the view is built, and each time the user pulls down, a fetch starts through
 * MyReceiptsViewModel. Those callbacks only stop the spinner. The rows themselves change through
 * the observed receipts LiveData, which also switches to the empty-state view when the list is
 * null or empty.
 */
package com.norlelio.mall.pyramid4.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.databinding.FragmentMyReceiptsBinding
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView
import java.util.concurrent.atomic.AtomicBoolean

class MyReceiptsFragment : Fragment() {

    private lateinit var viewModel: MyReceiptsViewModel
    lateinit var binding: FragmentMyReceiptsBinding

    private val adapter = ReceiptRecyclerAdapter()
    /**
     * Belongs to the fragment instance rather than the view, so it stays true when the view is
     * destroyed and inflated again while the fragment is kept.
     */
    private var isCreated = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(MyReceiptsViewModel::class.java)
        binding = FragmentMyReceiptsBinding.inflate(inflater, container, false)

        binding.rvReceipts.adapter = adapter

        // Only show the refresh indicator on the first creation of the view
        binding.srLayout.isRefreshing = isCreated.compareAndSet(false, true)
        // A fetch starts on every view creation, not only the first. The Outcome is ignored here,
        // so success and failure both just clear the spinner.
        viewModel.getReceipts {
            binding.srLayout.isRefreshing = false
        }
        binding.iToolbar.tvTitle.text = getString(R.string.my_receipts)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iToolbar.toolbar.setNavigationOnClickListener {
            getFindController()?.popFragment()
        }

        // A pull starts the same fetch. Any new receipts arrive through the observer below, not
        // through this callback.
        binding.srLayout.setOnRefreshListener {
            viewModel.getReceipts {
                binding.srLayout.isRefreshing = false
            }
        }

        // The observer is scoped to viewLifecycleOwner, so it stops with the current view and its
        // binding, and a rebuilt view gets a fresh observer.
        viewModel.receipts.observe(viewLifecycleOwner) {
            binding.tvEmptyState.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
            adapter.submitList(it)
        }

        // Only the receipt id is put into the details screen's arguments.
        adapter.onItemClick = { receipt ->
            val fragment = ReceiptDetailsFragment()
            fragment.arguments = ReceiptDetailsArgs(receipt.id).toBundle()
            getFindController()?.pushFragment(fragment)
        }
    }
}
