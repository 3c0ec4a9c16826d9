package com.norlelio.mall.pyramid4.handsfree

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class OrderPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * The same two instances are always returned. Position 1 is completed orders, and any other
     * position gives active.
     */
    private val active = ActiveOrdersFragment()
    private val completed = CompletedOrdersFragment()

    override fun createFragment(position: Int) = when (position) {
        1 -> completed
        else -> active
    }

    override fun getItemCount() = SIZE

    companion object {
        private const val SIZE = 2
    }
}
