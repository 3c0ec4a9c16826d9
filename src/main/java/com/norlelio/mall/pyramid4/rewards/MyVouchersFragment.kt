/*
 * Shows the user's vouchers in a swipeable pager with two tabs, Active and Past, under a toolbar
 * whose back button pops this screen. VoucherPagerAdapter supplies the pages. TabLayoutMediator
 * keeps the tab strip and the pager in step.
 */
package com.norlelio.mall.pyramid4.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.databinding.FragmentMyVouchersBinding
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView

class MyVouchersFragment : Fragment() {

    private lateinit var binding: FragmentMyVouchersBinding
    private lateinit var adapter: VoucherPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The adapter and binding are created anew on each onCreateView, so each rebuilt view gets
        // its own pager adapter.
        adapter = VoucherPagerAdapter(this)
        binding = FragmentMyVouchersBinding.inflate(inflater, container, false)

        binding.vpVouchers.adapter = adapter

        binding.iToolbar.tvTitle.text = getString(R.string.my_rewards_toolbar)

        // attach() has to run after the pager has its adapter, because the mediator reads the
        // adapter to build the tabs. Any position other than 0 or 1 gets no label.
        TabLayoutMediator(binding.tlVoucher, binding.vpVouchers) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.active)
                1 -> tab.text = getString(R.string.past_vouchers)
            }
        }.attach()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iToolbar.toolbar.setNavigationOnClickListener {
            getFindController()?.popFragment()
        }
    }
}
