/*
 * Tests the rewards catalogue, collecting, the member's collected rewards and redeeming by typing
 * an outlet code, plus a guest being sent to log in. Shared extension helpers on the test rule
 * wait for texts and open the Rewards tab. The collected function builds a voucher map in the
 * shape the stub keeps for a collected voucher, so tests can seed SunwayRecords.vouchers before
 * launch and read it back after an action. A second class runs the same chain without login.
 */
package com.norlelio.mall.sunway.rewards

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.sunway.LoggedIn
import com.norlelio.mall.sunway.MainActivity
import com.norlelio.mall.sunway.awaitContent
import com.norlelio.mall.sunway.shownTexts
import com.norlelio.stubs.SunwayRecords
import com.norlelio.stubs.SunwayStubsRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The member key that both the seeded and the recorded vouchers are stored under.
 */
private const val PHONE = "60123456789"

/**
 * Substring match over the shown texts, polled for up to 10 s.
 */
private fun AndroidComposeTestRule<*, *>.shows(text: String) = waitUntil(10_000) { shownTexts(this).any { it.contains(text) } }

/** The Rewards tab, listing the catalogue that the start fetched (no pull). */
private fun AndroidComposeTestRule<*, *>.openRewardsTab() {
    // Waits for Free Parking, the catalogue text that proves the list has loaded.
    awaitContent()
    onNodeWithText("Rewards", ignoreCase = true).performClick()
    shows("Free Parking")
}

/** A reward as the stub holds it once collected: RW100 (outlet 1102, Beta Coffee), in the given state. */
private fun collected(id: String, kind: String, validTo: String = "2030-12-31T23:59:00+08:00", name: String = "RM 10 Dining Voucher") =
    mutableMapOf<String, Any?>("id" to id, "code" to "RW100", "name" to name, "description" to "RM 10 off at Beta Coffee.",
    "is_redeemable" to (kind == "ACTIVE"), "valid_from" to "2024-01-01T00:00:00+08:00", "valid_to" to validTo,
    "used_on" to if (kind == "USED") "2024-02-01T12:00:00+08:00" else null, "issued_on" to "2024-01-05T12:00:00+08:00",
    "image_url" to "", "outlet_code" to listOf("1102"), "mall_entity" to "SWP", "kind" to kind)

/** The rewards catalogue, collecting, my collected rewards and redeeming by the outlet code. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class RewardsTest {
    // Launched after stubs, state reset and login, in that order.
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SunwayStubsRule()).around(FreshState()).around(LoggedIn()).around(rule)

    // The name shows in the list before it is tapped; then it waits for the details header.
    private fun openMyReward(name: String) {
        rule.openRewardsTab()
        rule.onNodeWithText("My Collected Rewards", ignoreCase = true).performClick()
        rule.shows(name)
        rule.onNodeWithText(name).performClick()
        rule.shows("Reward Details")
    }

    // Skips scanning: the outlet code is typed into the single text field and sent.
    private fun redeemWithCode(code: String) {
        rule.onNodeWithText("Redeem Reward", ignoreCase = true).performClick()
        rule.onNodeWithText("Input code manually", ignoreCase = true).performClick()
        rule.onNode(hasSetTextAction()).performTextInput(code)
        rule.onNodeWithText("REDEEM", ignoreCase = true).performClick()
    }

    @Test
    fun browseAMallsRewardsAndCollectOne() {
        rule.openRewardsTab()
        rule.onNodeWithText("See All", ignoreCase = true).performClick()
        rule.shows("Free Parking")
        rule.onNodeWithText("Free Parking", ignoreCase = true).performClick()
        rule.shows("One free parking entry.")
        rule.onNodeWithText("Collect Reward", ignoreCase = true).performClick()
        rule.shows("Reward successfully collected")
        // Only RW200 is stored for the member after collecting Free Parking.
        assertEquals(listOf("RW200"), SunwayRecords.vouchers.getValue(PHONE).map { it["code"] })
    }

    @Test
    fun searchFindsARewardByItsWords() {
        rule.openRewardsTab()
        // the header's search icon: the one clickable without a text of its own
        rule.onAllNodes(hasClickAction() and SemanticsMatcher("no text") { SemanticsProperties.Text !in it.config })[0].performClick()
        rule.onNode(hasSetTextAction()).performTextInput("parking")
        // Both conditions must hold together, by exact text match.
        rule.waitUntil(10_000) { "Free Parking" in shownTexts(rule) && "RM 10 Dining Voucher" !in shownTexts(rule) }
    }

    @Test
    fun myCollectedRewardShowsItsDetailsAndTerms() {
        SunwayRecords.vouchers[PHONE] = mutableListOf(collected("V1", "ACTIVE"))
        openMyReward("RM 10 Dining Voucher")
        rule.onNodeWithText("Terms and Conditions", ignoreCase = true).performScrollTo().performClick()
        // The terms load into a platform WebView, so the test searches the view tree and checks
        // the HTML last loaded into any WebView it finds.
        rule.waitUntil(10_000) { webViews(rule.activity.window.decorView).any {
            shadowOf(it).lastLoadDataWithBaseURL?.data?.contains("Minimum spend RM 30.") == true } }
    }

    @Test
    fun redeemByTypingTheOutletCode() {
        SunwayRecords.vouchers[PHONE] = mutableListOf(collected("V1", "ACTIVE"))
        openMyReward("RM 10 Dining Voucher")
        // 1102 is in the voucher's outlet_code list, so it is redeemed and its kind becomes USED.
        redeemWithCode("1102")
        rule.shows("Reward Redeemed!")
        assertTrue("the success screen shows the voucher's code", "RW100" in shownTexts(rule))
        assertEquals("USED", SunwayRecords.vouchers.getValue(PHONE).single()["kind"])
    }

    @Test
    fun aRewardIsRedeemedOnlyAtItsOwnOutlet() {
        SunwayRecords.vouchers[PHONE] = mutableListOf(collected("V1", "ACTIVE"))
        openMyReward("RM 10 Dining Voucher")
        // 1160 is not in outlet_code, so the voucher stays ACTIVE.
        redeemWithCode("1160")
        rule.shows("Wrong outlet")
        assertEquals("ACTIVE", SunwayRecords.vouchers.getValue(PHONE).single()["kind"])
    }

    @Test
    fun aRewardIsCollectedOnlyOnce() {
        rule.openRewardsTab()
        rule.onNodeWithText("RM 10 Dining Voucher", ignoreCase = true).performClick()
        rule.onNodeWithText("Collect Reward", ignoreCase = true).performClick()
        rule.shows("Reward successfully collected")
        // The success dialog is dismissed before a second collect on the same reward.
        rule.onNodeWithText("OK", ignoreCase = true).performClick()
        rule.onNodeWithText("Collect Reward", ignoreCase = true).performClick()
        rule.shows("Already collected")
        // The second collect adds nothing: one voucher.
        assertEquals(1, SunwayRecords.vouchers.getValue(PHONE).size)
    }

    @Test
    fun usedAndExpiredRewardsAreKeptApartAndCannotBeRedeemed() {
        // V1 is USED, and V2 is ACTIVE but with a valid_to that has passed, so the active tab is
        // empty and both appear only under Used & Expired.
        SunwayRecords.vouchers[PHONE] = mutableListOf(collected("V1", "USED"),
            collected("V2", "ACTIVE", validTo = "2024-06-30T23:59:00+08:00", name = "Old Voucher"))
        rule.openRewardsTab()
        rule.onNodeWithText("My Collected Rewards", ignoreCase = true).performClick()
        rule.shows("When you collect a reward from our catalogue, you will see it here.")
        rule.onNodeWithText("Used & Expired", ignoreCase = true).performClick()
        rule.shows("Old Voucher")
        rule.onNodeWithText("RM 10 Dining Voucher", ignoreCase = true).performClick()
        rule.shows("Reward Used")
        // The used voucher's details show its id, with no redeem button.
        assertTrue(shownTexts(rule).contains("V1"))
        assertFalse(shownTexts(rule).contains("REDEEM REWARD"))
    }

    // Collects every WebView in the tree depth-first; a view that is neither type adds nothing.
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/** The login gate in front of collecting. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class CollectRewardLoggedOutTest {
    /**
     * Started after stubs and state reset only: no LoggedIn, so the app runs as a guest.
     */
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SunwayStubsRule()).around(FreshState()).around(rule)

    @Test
    fun collectingAsksAGuestToLogInFirst() {
        rule.openRewardsTab()
        rule.onNodeWithText("RM 10 Dining Voucher", ignoreCase = true).performClick()
        rule.onNodeWithText("Collect Reward", ignoreCase = true).performClick()
        // The login screen appears in place of collecting, and no voucher is recorded.
        rule.shows("Welcome to")
        assertTrue(SunwayRecords.vouchers.isEmpty())
    }
}
