/*
 * Drives the Super App sign-up from the Me tab and checks both the app's screens and the stubbed
 * member record. The rule chain starts SunwayStubsRule, then LoggedIn, and only then launches
 * MainActivity, so every test opens on a logged-in app. openSignUp is the shared path to the
 * sign-up form. The first test completes a join and follows the new card's QR. The second checks
 * that the agreement toggle gates the button and that sign-up is refused once the record already
 * holds a card.
 */
package com.norlelio.mall.sunway.account

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.sunway.LoggedIn
import com.norlelio.mall.sunway.MainActivity
import com.norlelio.mall.sunway.awaitContent
import com.norlelio.stubs.SunwayStubs
import com.norlelio.stubs.SunwayStubsRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Joining the Super App (PALS) from the Me tab, as the seeded member. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SuperAppTest {
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SunwayStubsRule()).around(LoggedIn()).around(rule)

    /**
     * A getter, so each use reads the entry afresh; getValue throws if there is no member under
     * that number. The tests both assert on this map and edit it.
     */
    private val member get() = SunwayStubs.members.getValue("60123456789")
    private val signUp get() = rule.onNodeWithText("SIGN UP")

    private fun openSignUp() {
        rule.awaitContent()
        rule.tap("Me")
        rule.shows("Join the Sunway Super App")
        rule.tap("Sign Up")
        rule.shows("Northwind Loyalty Club")
    }

    @Test
    fun joinTheSuperAppShowsTheNewCardOnTheMeTab() {
        openSignUp()
        // The first toggleable node is taken to be the agreement; ticking it enables SIGN UP, as
        // the second test checks.
        rule.onAllNodes(isToggleable())[0].performClick()
        signUp.performClick()
        rule.tap("OK")
        rule.shows("Sunway Super App ID")
        rule.shows("P800001")
        // The new card number and a points value of 0.0, a Double, must both be stored on the
        // member record.
        assertEquals(listOf("P800001", 0.0), listOf(member["pals_card_no"], member["pals_points"]))
        rule.tapIcon("Scan QR Code")  // the Super App card's own QR
        rule.waitUntil(15_000) { rule.onAllNodesWithContentDescription("Sunway Super App").fetchSemanticsNodes().isNotEmpty() }
        rule.shows("P800001")
    }

    @Test
    fun signUpNeedsTheAgreementAndIsRefusedOnceJoinedElsewhere() {
        openSignUp()
        signUp.assertIsNotEnabled()
        rule.onAllNodes(isToggleable())[0].performClick()
        rule.waitForIdle()
        signUp.assertIsEnabled()
        // Unticking must disable the button again, so the button follows the toggle's current
        // state rather than a one-time tick.
        rule.onAllNodes(isToggleable())[0].performClick()
        rule.waitForIdle()
        signUp.assertIsNotEnabled()
        // joined on another device meanwhile: this screen still offers the sign-up
        member["pals_card_no"] = "P800099"
        // Ticked again because the previous click left it off.
        rule.onAllNodes(isToggleable())[0].performClick()
        signUp.performClick()
        rule.shows("You have already joined the Super App.")
        // The refused sign-up must leave the card number that was set elsewhere untouched.
        assertEquals("P800099", member["pals_card_no"])
    }
}
