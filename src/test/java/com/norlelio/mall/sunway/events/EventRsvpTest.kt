/*
 * Books event sessions as a logged-in member through the RSVP screen, checking both what the
 * screen allows and what the stub stores. Kiddies registers three children before the activity
 * starts, so the kiddie list shows Adam, Bella and Chen. adultButtons finds the adult stepper by
 * position, since its buttons have no text, and adults(n) presses + n times; the stored
 * reservation then shows where counts were capped. The last test seeds bookings through the stub
 * and the member API to reach the session and per-member limits.
 */
package com.norlelio.mall.sunway.events

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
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
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Job J15: RSVP to a session of event 301 (max 2 adults, 2 kiddies and 2 reservations a member; slot 3011 seats 4 adults). */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = TALL)
class EventRsvpTest {
    val rule = createAndroidComposeRule<MainActivity>()

    /** The member's registered kiddies, as the kids API lists them. */
    private class Kiddies(vararg val names: String) : ExternalResource() {
        override fun before() {
            // Each child gets card number K plus its index, so K0, K1 and K2 for three names,
            // stored under the member's number.
            SunwayRecords.kids["60123456789"] = names.mapIndexed { i, name ->
                mutableMapOf<String, Any?>("name" to name, "card_no" to "K$i", "primary_card_no" to "C700001",
                    "card_tier" to "LEO_CUBS", "gender" to "M", "dob" to "2018-01-01T00:00:00+08:00")
            }.toMutableList()
        }
    }

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SunwayStubsRule()).around(LoggedIn()).around(Fresh())
        .around(Kiddies("Adam", "Bella", "Chen")).around(rule)

    private fun openRsvp() {
        rule.awaitContent()
        rule.tap("Kids Art Workshop")
        // Waits up to 20 seconds for an RSVP node that is enabled, since the node can exist before
        // it is.
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("RSVP") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        rule.tap("RSVP")
        rule.waitFor("Adam")
    }

    /** The adult − and + buttons: the two text-less buttons on one line, lowest on the screen. */
    private fun adultButtons(): List<SemanticsNodeInteraction> {
        // Scrolled into view first so the buttons have real bounds to compare.
        rule.onNode(hasText("No. of adults")).performScrollTo()
        // hasText with an empty substring matches any node that has text, so its negation keeps
        // the clickable nodes with none.
        val icons = rule.onAllNodes(hasClickAction() and !hasText("", substring = true)).fetchSemanticsNodes()
        // The largest top marks the lowest row. Its buttons, sorted left to right, put − at index
        // 0 and + at index 1.
        val row = icons.maxOf { it.boundsInRoot.top }
        return icons.filter { it.boundsInRoot.top == row }.sortedBy { it.boundsInRoot.left }
            .map { node -> rule.onAllNodes(hasClickAction()).let { all -> all[all.fetchSemanticsNodes().indexOfFirst { it.id == node.id }] } }
    }

    private fun confirm() = rule.onNode(hasText("CONFIRM") and hasClickAction())

    private fun adults(n: Int) = repeat(n) { adultButtons()[1].performClick(); rule.waitForIdle() }

    @Test
    fun rsvpTwoAdultsAndAKiddieShowsTheSuccessScreen() {
        openRsvp()
        rule.tap("10:00am - 11:00am")
        adults(2)
        rule.tap("Adam")
        rule.tap("CONFIRM")
        rule.waitFor("RSVP confirmed!")
        rule.waitFor("You have successfully RSVP\u2019d for Kids Art Workshop on 1 Jun, 10:00am - 11:00am. See you soon!")
        val stored = SunwayRecords.reservations.single()
        // Two adults and one kiddie are stored against slot 3011, the 10:00am session.
        assertEquals(2, stored["adult"])
        assertEquals(listOf("Adam"), (stored["kids"] as List<Map<*, *>>).map { it["name"] })
        assertEquals(3011, (stored["event_slot"] as Map<*, *>)["id"])
        rule.tap("My Event Tickets")
        rule.waitFor("Kids Art Workshop")
    }

    @Test
    fun confirmWaitsForASessionAndGuestsAndTheCountsStopAtTheLimits() {
        openRsvp()
        val shown = shownTexts(rule)
        assertTrue(shown.toString(), shown.containsAll(listOf("Max of 2", "Max of 2, including yourself")))
        // CONFIRM stays disabled with no session chosen, and again below with a session but no
        // guests added.
        confirm().assertIsNotEnabled()
        rule.tap("2:00pm - 3:00pm")
        confirm().assertIsNotEnabled()
        // A − press does not enable CONFIRM.
        adultButtons()[0].performClick()
        rule.waitForIdle()
        confirm().assertIsNotEnabled()
        // Three + presses, yet 2 adults are stored: the count stops at the max of 2.
        adults(3)
        rule.tap("Adam"); rule.tap("Bella"); rule.tap("Chen")
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("CONFIRM") and hasClickAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        rule.tap("CONFIRM")
        rule.waitFor("RSVP confirmed!")
        val stored = SunwayRecords.reservations.single()
        assertEquals(2, stored["adult"])
        // Three kiddies were tapped but only the first two are kept, at the kiddie max of 2.
        assertEquals(listOf("Adam", "Bella"), (stored["kids"] as List<Map<*, *>>).map { it["name"] })
    }

    @Test
    fun aFullSessionAndAMemberOverTheLimitAreRefused() {
        // another member holds 3 of slot 3011's 4 seats; this member already holds 2 reservations in slot 3012
        SunwayRecords.reservations += mutableMapOf<String, Any?>("id" to 99, "member_id" to "M999999", "is_active" to true,
            "adult" to 3, "kids" to emptyList<Any>(), "event" to mapOf("id" to 301), "event_slot" to mapOf("id" to 3011))
        // Two bookings in slot 3012 give this member the 2 reservations allowed.
        repeat(2) { assertEquals(200, memberCall("POST", "api/v1/event/reservation/submit/", """{"event_slot":3012,"adult":1,"kids":[]}""")) }
        openRsvp()
        rule.tap("10:00am - 11:00am")
        // Two adults on top of the other member's 3 would pass slot 3011's 4 seats.
        adults(2)
        rule.tap("CONFIRM")
        rule.waitFor("This session is full.")
        rule.tap("Try Again")
        rule.tap("2:00pm - 3:00pm")
        rule.tap("CONFIRM")
        // Slot 3012 has room, but the member's reservation limit refuses the booking.
        rule.waitFor("You have reached the reservations allowed for this event.")
        // Only the seeded booking and the two API bookings are stored; neither refused booking
        // added a record.
        assertEquals(3, SunwayRecords.reservations.size)
    }
}
