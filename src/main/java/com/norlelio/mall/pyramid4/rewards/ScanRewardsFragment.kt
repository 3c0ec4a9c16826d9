/*
 * Lists scan rewards. It builds the list with spacing and a title, fills the adapter from the
 * scanRewards LiveData of ScanReceiptsViewModel, and opens ScanRewardDetailsFragment with the
 * tapped reward's id. The view model is assigned in onCreateView, so onViewCreated relies on that
 * having run first.
 */
package com.norlelio.mall.pyramid4.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.databinding.FragmentScanRewardsBinding
import com.norlelio.mall.pyramid4.tools.VerticalSpacingItemDecoration
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView

class ScanRewardsFragment : Fragment() {

    private lateinit var binding: FragmentScanRewardsBinding
    private lateinit var viewModel: ScanReceiptsViewModel

    /**
     * Created once per fragment instance, so it outlives view recreation and is set on each newly
     * inflated RecyclerView.
     */
    private val adapter = ScanRewardVertAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(ScanReceiptsViewModel::class.java)

        binding = FragmentScanRewardsBinding.inflate(inflater, container, false)
        binding.rvScanRewards.adapter = adapter
        binding.rvScanRewards.addItemDecoration(VerticalSpacingItemDecoration(16f))
        binding.iToolbar.tvTitle.text = getString(R.string.scan_for_rewards)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iToolbar.toolbar.setNavigationOnClickListener {
            getFindController()?.popFragment()
        }

        // Observing with viewLifecycleOwner ties updates to the current view, so no list is
        // submitted after that view is destroyed.
        viewModel.scanRewards.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
        })

        // If getFindController() returns null, the tap opens nothing.
        adapter.setOnItemClickListener = {
            val fragment = ScanRewardDetailsFragment()
            fragment.arguments = ScanRewardDetailsArgs(it.id).toBundle()
            getFindController()?.pushFragment(fragment)
        }
    }
}
