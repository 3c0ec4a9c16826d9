/*
 * Shows amenity history entries in a list that has an empty-state label. The view model is fetched
 * in onCreateView, and its amenities LiveData is observed in onViewCreated. Each update toggles
 * the label and is also passed to AmenityHistoryRecyclerAdapter.addList.
 */
package com.norlelio.mall.pyramid4.amenities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.norlelio.mall.pyramid4.databinding.FragmentBookingHistoryBinding
import com.norlelio.mall.pyramid4.utils.logScreenView

class BookingHistoryFragment : Fragment() {

    private lateinit var binding: FragmentBookingHistoryBinding
    private lateinit var viewModel: BookingHistoryViewModel
    /**
     * Created once per fragment instance, so it survives view recreation and is attached to the
     * new RecyclerView in onCreateView.
     */
    private val adapter = AmenityHistoryRecyclerAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreenView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this).get(BookingHistoryViewModel::class.java)
        binding = FragmentBookingHistoryBinding.inflate(inflater, container, false)
        binding.rvAmenities.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Using viewLifecycleOwner removes this observer when the view is destroyed, so binding is
        // not used after that point.
        viewModel.amenities.observe(viewLifecycleOwner) {
            // The label shows when the list is null or empty and hides otherwise; for example, an
            // empty list sets isGone to false.
            binding.tvEmptyState.isGone = !(it == null || it.isEmpty())
            adapter.addList(it)
        }
    }
}
