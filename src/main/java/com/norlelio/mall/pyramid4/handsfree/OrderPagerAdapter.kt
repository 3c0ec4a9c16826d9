package com.norlelio.mall.pyramid4.handsfree

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class OrderPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * A new instance is returned each time. Position 1 is completed orders, and any other
     * position gives active.
     */
    private val active get() = ActiveOrdersFragment()
    private val completed get() = CompletedOrdersFragment()

    override fun createFragment(position: Int) = when (position) {
        1 -> completed
        else -> active
    }

    override fun getItemCount() = SIZE

    companion object {
        private const val SIZE = 2
    }
}
