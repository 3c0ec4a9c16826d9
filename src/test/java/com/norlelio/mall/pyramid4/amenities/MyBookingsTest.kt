/*
 * One Robolectric test that opens My bookings from Amenities, switches to its History tab and
 * checks that a Stroller booking is listed there, which the stub account holds before any booking
 * is made.
 */
package com.norlelio.mall.pyramid4.amenities

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.leaveNoFirebaseApp
import com.norlelio.mall.pyramid4.mall.HomeFragment
import com.norlelio.stubs.Pyramid4StubsRule
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class MyBookingsTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    @Test
    fun myBookingsShowTheSeededReturnedStrollerInHistory() {
        val activity = startApp()
        shown<HomeFragment>(activity).click(R.id.btn_amenities)
        clickText(shown<AmenitiesFragment>(activity).requireView(), "My bookings")
        val bookings = shown<BookingsFragment>(activity)
        // The returned stroller is expected under History, not among the active bookings.
        clickText(bookings.requireView(), "History")
        val texts = texts(activity)
        assertTrue(texts.toString(), texts.any { "Stroller" in it })
    }
}
