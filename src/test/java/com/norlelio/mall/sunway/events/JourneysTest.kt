/*
 * Tests journey 501 as a logged-in member: its list and details, the shop locations, collecting
 * stamps by typed or scanned task codes, and redeeming at the counter. stamp() calls the stub's
 * complete-task API directly to set up progress before the app opens. status reads the stub's
 * record for this member and journey, and done() reduces it to the titles of finished tasks.
 * typeCode checks that REDEEM is disabled while the code input is empty, then types the code.
 */
package com.norlelio.mall.sunway.events

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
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
import org.robolectric.annotation.Config

/** Job J18: journey 501 "Mall Trail" (tasks TASK-A/B/C at three shops, 2 needed, counter COUNTER501, once a member). */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = TALL)
class JourneysTest {
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SunwayStubsRule()).around(LoggedIn()).around(Fresh()).around(rule)

    /**
     * Keyed by the member's number paired with journey 501; getValue throws if no record exists.
     */
    private val status get() = SunwayRecords.stamps.getValue("60123456789" to 501)
    private fun done() = (status["tasks"] as List<Map<*, *>>).filter { it["done"] == true }.map { it["task_title"] }
    /**
     * Each call must return HTTP 200, including repeats and the counter code.
     */
    private fun stamp(code: String) =
        assertEquals(200, memberCall("POST", "api/v1/journey/complete-task/", """{"journey":501,"code":"$code"}"""))

    private fun openJourney() {
        rule.awaitContent()
        rule.tap("Mall Trail")
        rule.waitFor("Collect stamps at the shops.")
    }

    private fun redeemButton() = rule.onNode(hasText("REDEEM") and hasClickAction())

    /** From the journey details: a task's (or the counter's) code typed on the input-code screen. */
    private fun typeCode(button: String, code: String) {
        rule.tap(button)
        rule.tap("Input code manually")
        rule.onNode(hasText("REDEEM") and hasClickAction()).assertIsNotEnabled()
        rule.type(code)
        rule.tap("REDEEM")
    }

    @Test
    fun listAndDetailsShowTheTasksAndCounts() {
        rule.awaitContent()
        rule.seeAll("Journeys")
        rule.tap("Mall Trail")
        // The counts start at 0 of 1 because no stamp has been collected.
        rule.waitFor("You\u2019ve participated 0 out of 1 journeys today.")
        val shown = shownTexts(rule)
        assertTrue(shown.toString(), shown.containsAll(listOf("Journey Details", "Sunway Pyramid", "All Locations",
            "Visit Alpha Books", "Visit Beta Coffee", "Visit Gamma Fashion", "You\u2019ve participated 0 out of 1 journeys all-time.")))
    }

    @Test
    fun allLocationsListsTheJourneyShops() {
        openJourney()
        rule.tap("All Locations")
        rule.waitFor("Locations")
        val shown = shownTexts(rule)
        assertTrue(shown.toString(), shown.containsAll(listOf("Alpha Books", "G-01", "Beta Coffee", "F1-02", "Gamma Fashion", "G-03")))
    }

    @Test
    fun collectAStampByTypingTheTaskCode() {
        openJourney()
        typeCode("COLLECT STAMP", "TASK-B")
        rule.waitFor("You just earned a stamp!")
        // TASK-B completes only the Beta Coffee task.
        assertEquals(listOf("Visit Beta Coffee"), done())
        rule.tap("OK, GREAT!")
        rule.waitFor("COLLECTED")
    }

    @Test
    fun aScannedTaskCodeComesBackToTheDetails() {
        openJourney()
        rule.tap("COLLECT STAMP")
        rule.scan("TASK-A")
        rule.waitFor("You just earned a stamp!")
        assertEquals(listOf("Visit Alpha Books"), done())
    }

    @Test
    fun theSecondStampOpensRedeemAndTheCounterRewards() {
        stamp("TASK-A")
        openJourney()
        rule.waitFor("COLLECTED")
        // One stamp of the two needed keeps REDEEM disabled.
        redeemButton().assertIsNotEnabled()
        typeCode("COLLECT STAMP", "TASK-C")
        // TASK-C is the second stamp, and it completes the journey.
        rule.waitFor("Journey Completed!")
        rule.tap("OK, GREAT!")
        // Polls for up to 20 seconds because REDEEM can take time to turn enabled. runCatching
        // turns each failed assertion into another try.
        rule.waitUntil(20_000) { runCatching { redeemButton().assertIsEnabled() }.isSuccess }
        typeCode("REDEEM", "COUNTER501")
        rule.waitFor("Journey Rewarded!")
        assertEquals(1, status["completed_journey_all_time"])
    }

    @Test
    fun aWrongCodeAndASecondRedemptionAreRefused() {
        // TASK-A and TASK-B complete the journey, and COUNTER501 rewards it. The repeated TASK-A
        // and TASK-B get 200 but, as the checks at the end show, add no stamps and no second
        // completion.
        listOf("TASK-A", "TASK-B", "COUNTER501", "TASK-A", "TASK-B").forEach(::stamp)
        openJourney()
        rule.waitFor("You\u2019ve participated 1 out of 1 journeys all-time.")
        typeCode("COLLECT STAMP", "TASK-Z")
        rule.waitFor("This code is not part of the journey.")
        rule.tap("Try Again")
        // The two backs leave the error and input-code screens and return to the details.
        rule.back()
        rule.back()
        typeCode("REDEEM", "COUNTER501")
        rule.waitFor("You have redeemed this journey.")
        assertEquals(listOf("Visit Alpha Books", "Visit Beta Coffee"), done())
        // The all-time count stays at 1: the journey is rewarded once per member.
        assertEquals(1, status["completed_journey_all_time"])
    }
}
