/*
 * Books an amenity through the UI and checks what the stub records store, and lists bookings under
 * the Me tab. The chain resets Repository state and logs a member in before the activity starts.
 * bookStroller walks from Home's tile through the date picker (kept at its default) and an Android
 * TimePickerDialog, which has to be driven through Robolectric because it is not a Compose node.
 * Tests then inspect SunwayRecords.bookings under the member's key, some after seeding bookings in
 * it beforehand.
 */
package com.norlelio.mall.sunway.rewards

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.sunway.LoggedIn
import com.norlelio.mall.sunway.MainActivity
import com.norlelio.mall.sunway.awaitContent
import com.norlelio.mall.sunway.shownTexts
import com.norlelio.stubs.SunwayRecords
import com.norlelio.stubs.SunwayStubsRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Book an amenity of the current mall, and the bookings list. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AmenitiesTest {
    /**
     * Launched innermost in the chain, after stubs, reset and login.
     */
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * FreshState runs before LoggedIn, so the login lands on cleared Repository data.
     */
    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SunwayStubsRule()).around(FreshState()).around(LoggedIn()).around(rule)

    /**
     * A substring match on any shown text, polled for up to 10 s.
     */
    private fun shows(text: String) = rule.waitUntil(10_000) { shownTexts(rule).any { it.contains(text) } }

    /** From Home's tile to the confirm dialog: today (the picker's default) at [hour]:[minute]. */
    private fun bookStroller(hour: Int, minute: Int) {
        rule.awaitContent()
        rule.onNodeWithText("Book\nAmenities", ignoreCase = true).performClick()
        shows("Stroller Rental")
        rule.onNodeWithText("Stroller Rental", ignoreCase = true).performScrollTo().performClick()
        rule.onNodeWithText("Book This", ignoreCase = true).performClick()
        // Opens the date picker; the OK below accepts its default day.
        rule.onNodeWithText("e.g. 14/03/2023", ignoreCase = true).performClick()
        rule.onNodeWithText("OK", ignoreCase = true).performClick()
        rule.onNodeWithText("e.g. 11:30am", ignoreCase = true).performClick()
        // The time picker is a platform dialog, so it is reached through Robolectric's latest
        // dialog rather than the semantics tree.
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(hour, minute)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper delivers the picker's callback before the next Compose tap reads
        // the chosen time.
        shadowOf(Looper.getMainLooper()).idle()
        rule.onNodeWithText("Book This", ignoreCase = true).performClick()
        rule.onNodeWithText("Yes", ignoreCase = true).performClick()
    }

    @Test
    fun bookAStrollerForTodayAndSeeItInMyBookings() {
        bookStroller(10, 20)
        shows("Booking successful!")
        // single() fails unless exactly one booking was stored for the member.
        val booked = SunwayRecords.bookings.getValue("60123456789").single()
        assertEquals("STROLLER", booked["rental_item_code"])
        // the picked minutes 15-44 become :30, on the day picked
        assertTrue(booked["booking_time"].toString(), booked["booking_time"].toString().contains("T10:30"))
        rule.onNodeWithText("OK, Great!", ignoreCase = true).performClick()
        // The same day in the "dd MMM yyyy" form that the bookings line shows.
        val day = LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
        shows("Pick-up on $day at 10:30am. A refundable deposit of RM50")
    }

    @Test
    fun theSameItemCannotBeBookedTwiceOnOneDay() {
        // A stroller booking already on today, at 15:00, so the 11:00 request below lands on the
        // same item and day.
        SunwayRecords.bookings["60123456789"] = mutableListOf(mutableMapOf("id" to "b1", "document_number" to "DOC1",
            "mall_code" to "SWP", "rental_status" to "PICK_UP", "rental_item_name" to "Stroller Rental",
            "rental_item_code" to "STROLLER", "booking_time" to LocalDate.now().toString() + "T15:00:00+08:00"))
        bookStroller(11, 0)
        shows("Not available")
        // The refused request adds nothing: still the one seeded booking.
        assertEquals(1, SunwayRecords.bookings.getValue("60123456789").size)
    }

    @Test
    fun myBookingsFromTheMeTabSplitActiveAndHistory() {
        // One PICK_UP booking and one RETURNED booking with a return_time, so each tab has exactly
        // one entry to show.
        SunwayRecords.bookings["60123456789"] = mutableListOf(
            mutableMapOf("id" to "b1", "document_number" to "DOC1", "mall_code" to "SWP", "rental_status" to "PICK_UP",
                "rental_item_name" to "Stroller Rental", "rental_item_code" to "STROLLER", "booking_time" to "2030-01-02T10:00:00+08:00"),
            mutableMapOf("id" to "b2", "document_number" to "DOC2", "mall_code" to "SWP", "rental_status" to "RETURNED",
                "rental_item_name" to "Wheelchair", "rental_item_code" to "WHEELCHAIR", "booking_time" to "2024-01-02T10:00:00+08:00",
                "return_time" to "2024-01-02T18:00:00+08:00"))
        rule.awaitContent()
        rule.onNodeWithText("Me", ignoreCase = true).performClick()
        shows("My Booked Amenities")
        rule.onNodeWithText("My Booked Amenities", ignoreCase = true).performScrollTo().performClick()
        shows("Stroller Rental")
        // Exact equality, so a longer text containing the word would not count.
        assertTrue(shownTexts(rule).none { it == "Wheelchair" })
        rule.onNodeWithText("History", ignoreCase = true).performClick()
        shows("Wheelchair")
        assertTrue(shownTexts(rule).none { it == "Stroller Rental" })
    }
}
