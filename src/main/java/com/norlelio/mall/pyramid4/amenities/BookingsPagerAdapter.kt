package com.norlelio.mall.pyramid4.amenities

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Holds exactly two pages, and the page fragments are created once, when the adapter is built.
 */
class BookingsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
	private val activeBookingFragment = ActiveBookingFragment()
	private val bookingHistoryFragment = BookingHistoryFragment()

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
