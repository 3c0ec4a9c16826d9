/*
 * Shows the rewards screen: a scan-rewards list and lists of collected vouchers and catalogue
 * vouchers, all filled from RewardsViewModel LiveData, plus buttons that push further screens
 * through getFindController. onCreateView must run before onViewCreated, because it assigns the
 * lateinit viewModel and binding that every observer and listener there reads. A login-state
 * emission reloads my vouchers and the catalogue. The My receipts and My vouchers buttons open the
 * login dialog instead when the user is not logged in.
 */
package com.norlelio.mall.pyramid4.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.databinding.FragmentRewardsBinding
import com.norlelio.mall.pyramid4.general.ComingSoonArgs
import com.norlelio.mall.pyramid4.general.ComingSoonFragment
import com.norlelio.mall.pyramid4.login.LoginPhoneFragment
import com.norlelio.mall.pyramid4.tools.HorizontalSpacingItemDecoration
import com.norlelio.mall.pyramid4.tools.VerticalSpacingItemDecoration
import com.norlelio.mall.pyramid4.utils.getDialog
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.launchDialog
import com.norlelio.mall.pyramid4.utils.logScreenView
import com.norlelio.mall.pyramid4.utils.isLoggedIn

class RewardsFragment : Fragment() {
    private lateinit var viewModel: RewardsViewModel
    private lateinit var binding: FragmentRewardsBinding
    private val scanRewardAdapter = ScanRewardHoriAdapter()
    private val openVoucherAdapter = OpenVoucherRecyclerAdapter()
    private val collectedVoucherAdapter = CollectedVoucherRecyclerAdapter()
    /**
     * Built once, when the fragment object is created, and shared by both login-gated buttons, so
     * they launch the same dialog instance.
     */
    private val loginDialog = LoginPhoneFragment().getDialog(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives view
        // recreation and LiveData already loaded is delivered again to the new observers.
        viewModel = ViewModelProvider(this).get(RewardsViewModel::class.java)
        binding = FragmentRewardsBinding.inflate(inflater, container, false)

        // Recycler view for scan rewards.
        with(binding.iScanRewards.rvScanRewards) {
            // The adapter is attached only when the posted runnable runs, after the view is
            // attached. Lists submitted earlier still reach scanRewardAdapter, because that object
            // exists from construction.
            post { adapter = scanRewardAdapter }
            addItemDecoration(HorizontalSpacingItemDecoration(16f))
        }

        // Recycler view for collected vouchers.
        with(binding.iMyVoucher.rvMyVouchers) {
            adapter = collectedVoucherAdapter
            addItemDecoration(VerticalSpacingItemDecoration(16f))
        }

        // Recycler view for voucher catalogue.
        with(binding.iCatalogueVoucher.rvCatalogueVouchers) {
            adapter = openVoucherAdapter
            addItemDecoration(VerticalSpacingItemDecoration(16f))
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emission, including the first one delivered on observe, triggers both reloads. The
        // empty callbacks mean nothing here waits for completion; results arrive through the
        // myVouchers and catalogue observers below.
        viewModel.isLoggedIn().observe(viewLifecycleOwner) {
            viewModel.getMyVouchers {}
            viewModel.getCatalogue {}
        }

        viewModel.scanRewards.observe(viewLifecycleOwner) {
            // A null or empty list hides the whole section, including its See all button.
            binding.iScanRewards.clParent.visibility =
                if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            scanRewardAdapter.submitList(it)
        }

        viewModel.myVouchers.observe(viewLifecycleOwner) {
            binding.iMyVoucher.clParent.visibility =
                if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The count is read from the view model when the list emits, not from the list size.
            // For example, if count is 12 while the list holds 3 items, the button still shows the
            // formatted 12.
            binding.iMyVoucher.btnSeeAll.text =
                getString(R.string.see_all_count, viewModel.count)
            collectedVoucherAdapter.submitList(it)
        }

        // Unlike the other two sections, the catalogue section is never hidden, so an empty list
        // leaves the section visible with no items.
        viewModel.catalogue.observe(viewLifecycleOwner) {
            openVoucherAdapter.submitList(it)
        }

        binding.iExtraButtons.btnScanReceipt.setOnClickListener {
            val fragment = ComingSoonFragment()
            fragment.arguments = ComingSoonArgs(getString(R.string.scan_receipt)).toBundle()
            getFindController()?.pushFragment(fragment)
        }

        binding.iExtraButtons.btnMyReceipt.setOnClickListener {
            // Like My vouchers, only for logged-in users.
            if (isLoggedIn) getFindController()?.pushFragment(MyReceiptsFragment()) else launchDialog(loginDialog)
        }

        binding.iExtraButtons.btnMyVouchers.setOnClickListener {
            // The dialog is launched instead of navigating, so a logged-out tap never creates
            // MyVouchersFragment.
            if (isLoggedIn) getFindController()?.pushFragment(
                MyVouchersFragment()
            ) else launchDialog(loginDialog)
        }

        binding.iExtraButtons.btnRewardsCatalogue.setOnClickListener {
            getFindController()?.pushFragment(
                VoucherCatalogueFragment()
            )
        }

        // This path has no login check. It is only reachable while the section is visible, that
        // is, when myVouchers is non-empty.
        binding.iMyVoucher.btnSeeAll.setOnClickListener {
            getFindController()?.pushFragment(
                MyVouchersFragment()
            )
        }

        binding.iCatalogueVoucher.btnSeeAll.setOnClickListener {
            getFindController()?.pushFragment(
                VoucherCatalogueFragment()
            )
        }

        binding.iScanRewards.btnSeeAll.setOnClickListener {
            getFindController()?.pushFragment(
                ScanRewardsFragment()
            )
        }

        // Navigate to scan reward details.
        scanRewardAdapter.setOnItemClickListener {
            val fragment = ScanRewardDetailsFragment()
            fragment.arguments = ScanRewardDetailsArgs(scanRewardId = it.id).toBundle()
            getFindController()?.pushFragment(
                fragment
            )
        }

        // Navigate to my voucher details with my voucher id.
        collectedVoucherAdapter.setOnItemClickListener {
            val fragment = CollectedVoucherDetailsFragment()
            fragment.arguments = CollectedVoucherDetailsArgs(voucherNo = it.id).toBundle()
            // This is the only push in the fragment that passes a tag string along with the
            // fragment.
            getFindController()?.pushFragment(
                fragment,
                "CollectedVoucherRedeemFragment"
            )
        }

        // Navigate to open voucher details with the voucher code.
        openVoucherAdapter.setOnItemClickListener {
            val fragment = OpenVoucherDetailsFragment()
            fragment.arguments = OpenVoucherDetailsArgs(voucherCode = it.code).toBundle()
            getFindController()?.pushFragment(
                fragment
            )
        }
    }
}
