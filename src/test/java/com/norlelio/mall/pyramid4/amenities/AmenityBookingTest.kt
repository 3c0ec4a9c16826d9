/*
 * Robolectric tests that drive the amenities screens by taps from the Home tab, then check both
 * the screens and the rentals stored in the Pyramid4Stubs account for 60123456789. The navigation
 * helpers chain together: openBookingPage calls openStroller, which calls openAmenities unless
 * fromTheList says the amenities list is already resumed. Each helper returns the fragment its tap
 * brought up, found with shown. pickTomorrowNoon fills in a booking page's date and time, and the
 * tests then read the Book button's enabled state or the stored rental. Each test holds the stubs
 * as a JUnit rule and calls leaveNoFirebaseApp after it.
 */
package com.norlelio.mall.pyramid4.amenities

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.MainActivity
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.fragments
import com.norlelio.mall.pyramid4.shownTexts
import com.norlelio.mall.pyramid4.leaveNoFirebaseApp
import com.norlelio.mall.pyramid4.login.LoginPhoneFragment
import com.norlelio.mall.pyramid4.mall.HomeFragment
import com.norlelio.mall.pyramid4.settle
import com.norlelio.stubs.Pyramid4Stubs
import com.norlelio.stubs.Pyramid4StubsRule
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.ZoneOffset

@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class AmenityBookingTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    private fun openAmenities(activity: MainActivity): AmenitiesFragment {
        shown<HomeFragment>(activity).click(R.id.btn_amenities)
        return shown(activity)
    }

    /**
     * With fromTheList true, the Home tap is skipped and the resumed AmenitiesFragment is used
     * instead. This is needed once a booking's success screen has returned to the list, as in the
     * second-booking test.
     */
    private fun openStroller(activity: MainActivity, fromTheList: Boolean = false): AmenityDetailFragment {
        clickText((if (fromTheList) shown<AmenitiesFragment>(activity) else openAmenities(activity)).requireView(), "Stroller")
        return shown(activity)
    }

    private fun openBookingPage(activity: MainActivity, fromTheList: Boolean = false): BookingPageFragment {
        clickText(openStroller(activity, fromTheList).requireView(), "Book")
        return shown(activity)
    }

    /** Picks tomorrow in the date picker (its days are UTC days) and [hour]:00 in the time picker, as a person taps them. */
    private fun pickTomorrowNoon(activity: MainActivity, page: BookingPageFragment, hour: Int = 12) {
        page.click(R.id.et_date)
        // The day number is taken in UTC to match the picker's days. If tomorrow in UTC is the
        // 16th, the day cell whose text is "16" is tapped.
        val day = LocalDate.now(ZoneOffset.UTC).plusDays(1).dayOfMonth.toString()
        pickDay(activity) { days -> days.first { it.text.toString() == day } }

        page.click(R.id.et_time)
        // The cast fails if the page did not show its time picker under the tag "TimePickerDialog"
        // in its child fragment manager.
        val timePicker = page.childFragmentManager.findFragmentByTag("TimePickerDialog") as TimePickerDialog
        val timeView = timePicker.requireDialog().window!!.decorView
        // Sets the hour on the picker's radial layout directly instead of dragging a hand; the
        // minutes are always 0.
        all(timeView).filterIsInstance<RadialPickerLayout>().first().setTime(Timepoint(hour, 0))
        // The time reaches the page only once OK is pressed.
        clickText(timeView, "OK")
    }

    @Test
    fun amenitiesAskALoggedOutPersonToLogInAndListTheMallsAmenities() {
        // With phone = null the app starts without a signed-in number, so the Amenities tap should
        // lead to login instead of the list.
        val loggedOut = startApp(phone = null)
        shown<HomeFragment>(loggedOut).click(R.id.btn_amenities)
        assertTrue("login is asked for", fragments(loggedOut).any { it is LoginPhoneFragment })
        assertTrue(fragments(loggedOut).none { it is AmenitiesFragment })

        val activity = startApp()
        openAmenities(activity)
        val texts = texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Stroller", "Wheelchair")))
    }

    @Test
    fun amenityDetailsShowTheTappedAmenity() {
        val activity = startApp()
        openStroller(activity)
        assertTrue(texts(activity).toString(), texts(activity).any { "Stroller" in it })
    }

    @Test
    fun bookingPageEnablesBookOnlyForAnAvailableDateAndTime() {
        val activity = startApp()
        val page = openBookingPage(activity)
        val book = page.requireView().findViewById<View>(R.id.btn_book)!!
        assertFalse("Book waits for a date and time", book.isEnabled)
        pickTomorrowNoon(activity, page)
        assertTrue("the stub has a free stroller tomorrow at noon", book.isEnabled)
        // Picking again replaces the earlier noon choice on the same page.
        pickTomorrowNoon(activity, page, hour = 22)
        assertFalse("22:00 is past the stroller's window (10:00-21:00)", book.isEnabled)
    }

    @Test
    fun bookingAStrollerStoresItAndShowsSuccess() {
        val activity = startApp()
        val page = openBookingPage(activity)
        pickTomorrowNoon(activity, page)
        clickText(page.requireView(), "Book")
        clickText(shown<BookingSuccessFragment>(activity).requireView(), "OK")
        val amenities = shown<AmenitiesFragment>(activity)
        // The count is awaited with waitFor instead of being asserted at once.
        waitFor { "You have 1 active bookings" in texts(activity) }
        clickText(amenities.requireView(), "My bookings")
        val active = shownTexts(shown<ActiveBookingFragment>(activity).requireView())
        assertTrue("My bookings list it as active: $active", active.any { "Stroller" in it })

        // last() is the most recently added rental of the stub account.
        val rental = Pyramid4Stubs.accounts["60123456789"]!!.rentals.last()
        assertEquals("STROLLER", rental["rentalItemCode"])
        // A rentalStatus of 0 is the value that the second-booking test counts as an active
        // rental.
        assertEquals(0, rental["rentalStatus"])
        // The stored instant is converted to the stub's zone and compared as a local time. Picking
        // 12:00 on tomorrow's UTC date must store 12:00 on that date in that zone.
        assertEquals(LocalDate.now(ZoneOffset.UTC).plusDays(1).atTime(12, 0),
            Pyramid4Stubs.time(rental["bookingTime"])!!.atZoneSameInstant(Pyramid4Stubs.zone).toLocalDateTime())
    }

    @Test
    fun aSecondBookingOfTheSameAmenityIsRefusedAndNothingMoves() {
        val activity = startApp()
        val first = openBookingPage(activity)
        pickTomorrowNoon(activity, first)
        first.click(R.id.btn_book)
        clickText(shown<BookingSuccessFragment>(activity).requireView(), "OK")

        // After OK on the success screen the amenities list is the resumed page, so the second
        // visit starts from it.
        val again = openBookingPage(activity, fromTheList = true)
        // A different hour (15:00) makes the refusal depend on the amenity already being booked,
        // not on the same slot.
        pickTomorrowNoon(activity, again, hour = 15)
        again.click(R.id.btn_book)
        // The page staying resumed shows that the refused booking did not navigate anywhere.
        assertTrue("the page stays", again.isResumed)
        assertTrue(fragments(activity).none { it is BookingSuccessFragment })
        // Exactly one rental with status 0 must exist, so the second attempt stored nothing.
        assertEquals(1, Pyramid4Stubs.accounts["60123456789"]!!.rentals.count { it["rentalStatus"] == 0 })
    }
}
