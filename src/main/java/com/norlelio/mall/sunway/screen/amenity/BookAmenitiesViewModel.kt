/*
 * Holds the state of the amenity booking form and sends the booking request. The chosen date and
 * time live in two LiveData fields, and callers must call checkEnable after changing them so the
 * book button state stays current. The mall selection and mall list are read from the shared
 * Repository. bookAmenity joins the date and time into one moment, checks availability, and books
 * only if that check succeeds, clearing isLoading on either path.
 */
package com.norlelio.mall.sunway.screen.amenity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melviren.sunwaymalls.models.Mall
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.apis.amenities.CMSBookAmenityAPI
import com.norlelio.mall.sunway.data.manager_cms.apis.amenities.CMSCheckIsAmenityAvailableAPI
import com.norlelio.mall.sunway.data.manager_cms.models.getMallType
import com.norlelio.mall.sunway.utils.toOffsetDateTime

import java.util.Calendar
import java.util.Date

class BookAmenitiesViewModel : ViewModel() {
    val isEnableBook = MutableLiveData(false)

    val isLoading = MutableLiveData(false)
    val isConfirmBookingDialog = MutableLiveData(false)

    val currentMall: MutableLiveData<MallType>
        get() = Repository.currentMall
    val malls: MutableLiveData<Map<Int, Mall>>
        get() = Repository.malls
    /**
     * This value is computed once, when the view model is created, so later changes to currentMall
     * or malls do not update it.
     */
    val mall = MutableLiveData(malls.value?.values?.find { it.getMallType() == currentMall.value })

    fun checkEnable() {
        isEnableBook.value = selectedDate.value != null && selectedTime.value != null
    }

    val selectedDate = MutableLiveData<Date>()
    val selectedTime = MutableLiveData<Date>()


    fun bookAmenity(
        amenityCode: String,
        outcome: (Outcome) -> Unit,
    ) {
        // Only the date is checked here, so callers must also have set selectedTime before
        // calling.
        if (selectedDate.value == null) return

        val dateAfter = Calendar.getInstance().apply {
            time = selectedDate.value!!
        }
        val timeToSet = Calendar.getInstance().apply {
            time = selectedTime.value!!
        }

        val hour    = timeToSet.get(Calendar.HOUR_OF_DAY)
        val minute  = timeToSet.get(Calendar.MINUTE)

        // Copies the hour and minute from the chosen time onto the chosen day and zeroes the
        // seconds. For example, a day at 00:00 with a time of 14:30 gives that day at 14:30:00.
        dateAfter.set(Calendar.HOUR_OF_DAY, hour)
        dateAfter.set(Calendar.MINUTE, minute)
        dateAfter.set(Calendar.SECOND, 0)

        isLoading.value = true

        // If no mall matches the current selection, an empty mall code is sent.
        val mallCode = malls.value?.values?.find { it.getMallType() == currentMall.value }?.ascentisCode ?: ""

        CMSCheckIsAmenityAvailableAPI.request(
            mallCode, amenityCode, dateAfter.time.toOffsetDateTime()!!
        ) { out1 ->
            if (out1.isSuccess()) {
                CMSBookAmenityAPI.request(
                    mallCode, amenityCode, dateAfter.time.toOffsetDateTime()!!
                ) { out2 ->
                    isLoading.value = false
                    outcome(out2)
                }
            } else {
                isLoading.value = false
                // The failed availability result goes straight to the caller, and no booking is
                // attempted.
                outcome(out1)
            }
        }
    }
}
