/*
 * Tests check-in and cancel on a member's event ticket. Each test first books slot 3011 through
 * memberCall, then opens the ticket from Me and My Event Tickets. ticket re-reads the single
 * stored reservation on each access, so assertions see the stub's latest state. Check-in is driven
 * either by a typed code or by scan, which hands the code back without the camera.
 */
package com.norlelio.mall.sunway.events

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.sunway.LoggedIn
import com.norlelio.mall.sunway.MainActivity
import com.norlelio.mall.sunway.awaitContent
import com.norlelio.stubs.SunwayRecords
import com.norlelio.stubs.SunwayStubsRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Job J16: the member's event tickets (one reservation of event 301, attendance code ATTEND301): check in, cancel. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = TALL)
class EventTicketsTest {
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SunwayStubsRule()).around(LoggedIn()).around(Fresh()).around(rule)

    /**
     * single() fails if anything but exactly one reservation exists.
     */
    private val ticket get() = SunwayRecords.reservations.single()

    private fun openTicket() {
        // The booking must succeed with HTTP 200 before the app opens, so the ticket is there to
        // list.
        assertEquals(200, memberCall("POST", "api/v1/event/reservation/submit/", """{"event_slot":3011,"adult":1,"kids":[]}"""))
        rule.awaitContent()
        rule.tap("Me")
        rule.tap("My Event Tickets")
        rule.tap("Kids Art Workshop")
        rule.waitFor("Ticket Details")
    }

    private fun typeAttendanceCode(code: String) {
        openTicket()
        rule.tap("Scan QR code at event venue")
        rule.tap("Input code manually")
        rule.type(code)
        rule.tap("CONFIRM")
    }

    @Test
    fun checkInByTypingTheAttendanceCode() {
        typeAttendanceCode("ATTEND301")
        rule.waitFor("Ticket Accepted")
        // Accepting the code marks the stored reservation attended.
        assertEquals(true, ticket["is_attended"])
    }

    @Test
    fun aWrongAttendanceCodeIsRefused() {
        typeAttendanceCode("ATTEND302")
        rule.waitFor("The attendance code is wrong.")
        // A wrong code leaves is_attended false.
        assertEquals(false, ticket["is_attended"])
    }

    @Test
    fun aScannedCodeComesBackToTheTicket() {
        openTicket()
        rule.tap("Scan QR code at event venue")
        rule.scan("ATTEND301")
        rule.waitFor("You have successfully checked in to the event.")
        assertEquals(true, ticket["is_attended"])
    }

    @Test
    fun cancelMovesTheTicketToHistory() {
        openTicket()
        rule.tap("Cancel my reservation")
        rule.tap("Yes")
        rule.tap("OK")
        // After cancelling, the upcoming list is empty, and the ticket moves under History and is
        // inactive in the stub.
        rule.waitFor("When your RSVP for events, your tickets will be shown here.")
        rule.tap("History")
        rule.waitFor("Kids Art Workshop")
        assertEquals(false, ticket["is_active"])
    }
}
