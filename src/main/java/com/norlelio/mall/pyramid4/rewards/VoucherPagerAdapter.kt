/*
 * Provides a two-page ViewPager2 adapter: the first page lists active vouchers and the second
 * lists past ones. Each getter builds a new fragment, so every createFragment call returns a fresh
 * instance, and unknown positions fall back to active.
 */
package com.norlelio.mall.pyramid4.rewards

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class VoucherPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    companion object {
        private const val SIZE = 2
    }

    private val activeVouchersFragment get() = ActiveVouchersFragment()
    private val pastVouchersFragment get() = PastVouchersFragment()

    override fun getItemCount(): Int = SIZE

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> activeVouchersFragment
            1 -> pastVouchersFragment
            else -> activeVouchersFragment
        }
    }
}
