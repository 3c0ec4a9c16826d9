package com.norlelio.mall.pyramid4.amenities

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Holds exactly two pages, and a new page fragment is created each time the pager asks for one.
 */
class BookingsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
	private val activeBookingFragment get() = ActiveBookingFragment()
	private val bookingHistoryFragment get() = BookingHistoryFragment()

	override fun getItemCount(): Int = SIZE

	override fun createFragment(position: Int): Fragment {
		return when (position) {
			0 -> activeBookingFragment
			1 -> bookingHistoryFragment
			else -> activeBookingFragment
		}
	}

	companion object {
		private const val SIZE = 2
	}
}
