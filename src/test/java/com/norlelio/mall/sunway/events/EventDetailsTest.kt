/*
 * Walks a guest from Home through an event's list, its details, its sessions and its terms. It
 * then checks that both RSVP and Collect Stamp lead to the login prompt. Fresh in the chain clears
 * Repository state left by earlier tests, and the TALL screen lets Home's rows be found and
 * tapped.
 */
package com.norlelio.mall.sunway.events

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.sunway.MainActivity
import com.norlelio.mall.sunway.awaitContent
import com.norlelio.mall.sunway.shownTexts
import com.norlelio.stubs.SunwayStubsRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Job J14 as a guest: Home's event list, an event's details, its sessions (from the API) and its T&C; the login
 * gates of J15 (RSVP) and J18 (Collect Stamp) send a guest to Welcome.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = TALL)
class EventDetailsTest {
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SunwayStubsRule()).around(Fresh()).around(rule)

    @Test
    fun listDetailsSessionsAndTermsThenRsvpAsksAGuestToLogIn() {
        rule.awaitContent()
        rule.seeAll("What's On")
        rule.waitFor("Mall Concert")
        rule.tap("Kids Art Workshop")
        rule.waitFor("Paint with us.")
        val details = shownTexts(rule)
        assertTrue(details.toString(), details.containsAll(listOf("Event Details", "Sunway Pyramid", "Venue", "Stroller Rental")))

        rule.tap("View All Sessions")
        // Uses a substring match because the session row's text holds more than the time range.
        rule.waitFor("2:00pm - 3:00pm", substring = true)
        val sessions = shownTexts(rule)
        assertTrue(sessions.toString(), sessions.containsAll(listOf("All Sessions", "Available", "Full")))

        // Back returns to the event details, where the terms link and RSVP are.
        rule.back()
        rule.tap("Terms and Conditions")
        rule.waitFor("Seats are limited.")
        rule.back()
        rule.tap("RSVP")
        // A guest gets the login prompt instead of the RSVP form.
        rule.waitFor("EXISTING MEMBER? LOGIN")
    }

    @Test
    fun collectStampAsksAGuestToLogIn() {
        rule.awaitContent()
        rule.tap("Mall Trail")
        rule.tap("COLLECT STAMP")
        rule.waitFor("EXISTING MEMBER? LOGIN")
    }
}
