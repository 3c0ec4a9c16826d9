/*
 * Shows a toolbar and a ViewPager2 whose pages come from OrderPagerAdapter, with a tab strip that
 * follows the pager. onCreateView builds the adapter and the binding and attaches the tab
 * mediator. onViewCreated then makes the toolbar's back arrow pop this fragment through the find
 * controller.
 */
package com.norlelio.mall.pyramid4.handsfree

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.databinding.FragmentOrderSeeAllBinding
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView

class OrderSeeAllFragment : Fragment() {
    private lateinit var binding: FragmentOrderSeeAllBinding
    private lateinit var adapter: OrderPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        adapter = OrderPagerAdapter(this@OrderSeeAllFragment)
        binding = FragmentOrderSeeAllBinding.inflate(inflater, container, false).apply {
            vpVouchers.adapter = adapter

            iToolbar.apply {
                tvTitle.text = getString(R.string.your_shopping_bags)
            }

            // The mediator makes one tab for each adapter page and asks this lambda for each tab's
            // label: position 0 gets the active label, 1 gets the history label, and any later
            // position keeps an empty label.
            TabLayoutMediator(tlVoucher, vpVouchers)
            { tab, position ->
                when (position) {
                    0 -> tab.text = getString(R.string.active)
                    1 -> tab.text = getString(R.string.history)
                }
            }.attach()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.iToolbar.apply {
            toolbar.setNavigationOnClickListener {
                // The safe call means a tap does nothing when getFindController returns null.
                this@OrderSeeAllFragment.getFindController()?.popFragment()
            }
        }
    }
}
