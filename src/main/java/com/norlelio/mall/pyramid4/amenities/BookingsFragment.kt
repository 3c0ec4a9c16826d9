/*
 * Shows the member's amenity bookings in two swipeable tabs, Active and History, under a toolbar
 * whose back button closes the screen. onCreateView builds the pager adapter and the view binding,
 * links the tabs to the pager and starts a history request. onViewCreated then wires the back
 * button, so it relies on the binding made in onCreateView.
 */
package com.norlelio.mall.pyramid4.amenities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayoutMediator
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.databinding.FragmentBookingsBinding
import com.norlelio.mall.pyramid4.services.SRMManager
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView

class BookingsFragment : Fragment() {
	private lateinit var adapter: BookingsPagerAdapter
	private lateinit var binding: FragmentBookingsBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		logScreenView()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// The adapter is built with this fragment, so its page fragments follow this fragment's
		// lifecycle.
		adapter = BookingsPagerAdapter(this)
		binding = FragmentBookingsBinding.inflate(inflater, container, false)

		binding.vpBookings.adapter = adapter
		binding.iToolbar.tvTitle.text = getString(R.string.my_bookings)

		// The mediator is attached after the pager's adapter is set, since it reads the page count
		// from that adapter; the tab titles follow the page order the adapter uses.
		TabLayoutMediator(binding.tlVoucher, binding.vpBookings) { tab, position ->
			when (position) {
				0 -> {
					tab.text = getString(R.string.active_booking)
				}
				1 -> {
					tab.text = getString(R.string.history)
				}
			}
		}.attach()

		// The callback is empty, so this screen does nothing with the response itself.
		SRMManager.getAmenitiesHistory (){}

		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.iToolbar.toolbar.setNavigationOnClickListener {
			// If no controller is found, the tap does nothing.
			getFindController()?.popFragment()
		}
	}
}
