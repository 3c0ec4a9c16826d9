/*
 * Lists bookable amenities, shows how many bookings are active, and routes taps either to
 * bookings, login or an amenity's detail screen. onCreateView starts both repository loads with
 * empty callbacks, so their results reach the screen only through the LiveData observed in
 * onViewCreated. Screens are pushed and popped through the find controller.
 */
package com.norlelio.mall.pyramid4.amenities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.databinding.FragmentAmenitiesBinding
import com.norlelio.mall.pyramid4.login.LoginPhoneFragment
import com.norlelio.mall.pyramid4.utils.getDialog
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.launchDialog
import com.norlelio.mall.pyramid4.utils.logScreenView

class AmenitiesFragment : Fragment() {

	private val adapter = AmenityRecyclerAdapter()
	private lateinit var binding: FragmentAmenitiesBinding
	private lateinit var viewModel: AmenitiesViewModel
	/**
	 * Built once when the fragment is constructed and reused for every login prompt.
	 */
	private val loginDialog: DialogFragment = LoginPhoneFragment().getDialog(true)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		logScreenView()
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		viewModel = ViewModelProvider(this).get(AmenitiesViewModel::class.java)
		binding = FragmentAmenitiesBinding.inflate(inflater, container, false)
		binding.rvAmenities.adapter = adapter
		binding.iToolbar.tvTitle.text = getString(R.string.book_amenities_clean)

		viewModel.getAmenities {}
		viewModel.getAmenitiesHistory {}

		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.iToolbar.toolbar.setNavigationOnClickListener {
			getFindController()?.popFragment()
		}

		// The click listener is replaced on each login-state emission, so a tap always uses the
		// latest value.
		viewModel.isLoggedIn().observe(viewLifecycleOwner) { isLoggedIn ->
			binding.cvMyBookings.setOnClickListener {
				// A null state falls to the else branch, so it is treated as not logged in.
				when (isLoggedIn) {
					true -> getFindController()?.pushFragment(BookingsFragment())
					else -> launchDialog(loginDialog)
				}
			}
		}

		viewModel.getAmenities().observe(viewLifecycleOwner) {
			adapter.submitList(it)
		}

		viewModel.getActiveBookings().observe(viewLifecycleOwner) {
			binding.tvBookingNo.text = "You have $it active bookings"
		}

		adapter.setOnItemClickListener {
			getFindController()?.pushFragment(
				fragment = AmenityDetailFragment().apply {
					// Only the item code is passed, so the detail screen gets everything else from
					// that code.
					arguments = AmenityDetailsArgs(it.itemCode).toBundle()
				},
				tag = "AmenityDetailFragment"
			)
		}

	}
}
