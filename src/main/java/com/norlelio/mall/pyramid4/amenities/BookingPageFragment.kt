/*
 * Shows the booking form for one amenity, where the user picks a date and a time and then books.
 * Each pick is written into the view model's LiveData and then updateUI runs; once both values are
 * set, it asks the view model whether that slot is free and enables the book button only if the
 * answer succeeds. Tapping book calls the view model again, and on success it logs the booking and
 * pushes the confirmation screen.
 */
package com.norlelio.mall.pyramid4.amenities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.datepicker.DateValidatorPointForward
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.databinding.FragmentBookingPageBinding
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.utils.logScreenView
import com.norlelio.mall.pyramid4.utils.showSimpleDatePicker
import com.norlelio.mall.pyramid4.analytics.AnalyticsMall
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.util.Calendar
import java.util.Date

class BookingPageFragment : Fragment() {

    lateinit var viewModel: BookingPageViewModel
    lateinit var binding: FragmentBookingPageBinding
    private lateinit var factory: BookingPageViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val args =
            BookingPageArgs(
                requireArguments()
            )
        // The factory hands the navigation arguments to the view model, so it knows which amenity
        // code to book.
        factory = BookingPageViewModelFactory(args)
        viewModel = ViewModelProvider(this, factory).get(BookingPageViewModel::class.java)

        binding = FragmentBookingPageBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Without a lifecycle owner, the data-bound layout would not observe the view model's
        // LiveData.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.iToolbar.tvTitle.text = getString(R.string.booking_page)
        // The button stays disabled until an availability check succeeds, so a booking cannot
        // start with a missing date or time.
        binding.btnBook.isEnabled = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iToolbar.toolbar.setNavigationOnClickListener {
            getFindController()?.popFragment()
        }
        binding.etDate.setOnClickListener {
            val minDate = Calendar.getInstance()
            minDate.time = Date()

            // The picker opens on today, and DateValidatorPointForward.now() blocks any earlier
            // day.
            showSimpleDatePicker(
                selectedDate = minDate.time,
                minDate = DateValidatorPointForward.now(),
                null
            ) { date: Date ->
                viewModel.date.value = date
                updateUI()
            }
        }
        binding.etTime.setOnClickListener {
            TimePickerDialog.newInstance(
                { _, hourOfDay, minute, second ->

                    val calendar = Calendar.getInstance()
                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay) // Note: HOUR_OF_DAY for 24-hour format
                    calendar.set(Calendar.MINUTE, minute)
                    calendar.set(Calendar.SECOND, second)
                    viewModel.time.value = calendar.time
                    updateUI()
                },
                false // 12-hour mode
            ).apply {
                // The hour, minute and second steps are 1, 30 and 60, so only times on the hour or
                // half hour can be picked, with seconds at zero.
                setTimeInterval(
                    1,
                    30,
                    60
                )
                show(this@BookingPageFragment.childFragmentManager, "TimePickerDialog")
            }
        }
        binding.btnBook.setOnClickListener {
            binding.btnBook.isLoading = true
            viewModel.bookAmenity() {
                binding.btnBook.isLoading = false
                if (it.isSuccess) {
                    AnalyticsMall.logAmenityBooked(viewModel.amenity.value)
                    getFindController()?.pushFragment(BookingSuccessFragment())
                }
            }
        }
    }

    private fun updateUI() {
        // The view model's checks use !! on the date and time, so this guard keeps it from
        // throwing until both are picked.
        if (viewModel.isComplete()) {
            binding.btnBook.isLoading = true
            viewModel.checkIfAvailable { outcome: Outcome ->
                binding.btnBook.isLoading = false
                // The button follows each new check, so changing the date or time after a success
                // can disable it again.
                binding.btnBook.isEnabled = outcome.isSuccess
            }
        }
    }
}
