/*
 * Shows the user's active amenity bookings as a list and lets a row's map button open a map of the
 * concierge location. The view model's filtered booking history is observed here, and each update
 * sets the empty-state text and refills the adapter. A tapped button stays disabled while its map
 * fragment is alive and is re-enabled when that fragment is destroyed.
 */
package com.norlelio.mall.pyramid4.amenities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norlelio.mall.pyramid4.databinding.FragmentActiveBookingBinding
import com.norlelio.mall.pyramid4.map.MapArgs
import com.norlelio.mall.pyramid4.map.MapFragment
import com.norlelio.mall.pyramid4.utils.getLocationNode
import com.norlelio.mall.pyramid4.utils.getDialog
import com.norlelio.mall.pyramid4.utils.launchDialog
import com.norlelio.mall.pyramid4.utils.logScreenView

class ActiveBookingFragment : Fragment() {

	private val adapter = AmenityHistoryRecyclerAdapter()
	private lateinit var binding: FragmentActiveBookingBinding
	private lateinit var viewModel: ActiveBookingViewModel

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		logScreenView()
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Created here, before onViewCreated attaches observers to it, so the lateinit is set by
		// the time it is read.
		viewModel = ViewModelProvider(this).get(ActiveBookingViewModel::class.java)
		binding = FragmentActiveBookingBinding.inflate(inflater, container, false)
		binding.rvAmenities.adapter = adapter
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		viewModel.amenities.observe(viewLifecycleOwner) {
			// A null list and an empty list both show the empty state, and the adapter still
			// receives that value.
			binding.tvEmptyState.isVisible = it.isNullOrEmpty()
			adapter.addList(it)
		}

		adapter.onMapClick = { button ->
			viewModel.concierge?.let { location ->
				getLocationNode(location) { node ->
					MapFragment().apply {
						// If no node is found or it has no id, the lambda returns here, before the
						// button is disabled, so nothing opens.
						arguments = MapArgs(node?.id ?: return@getLocationNode).toBundle()
						// Disabling the button keeps repeated taps from stacking map dialogs.
						button.isEnabled = false
						setOnDestroyListener {
							button.isEnabled = true
						}
						// Qualified `this` is needed because inside apply the receiver is the
						// MapFragment, not this fragment.
						this@ActiveBookingFragment.launchDialog(getDialog(true))
					}
				}
			}
		}
	}
}
