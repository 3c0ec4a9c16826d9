/*
 * Opens Match n' Munch from Home and likes food shops until the tenth like produces a match. It
 * checks that no match appears earlier, that the other mall's shop never shows, and that tapping
 * the match leads to the shop's details with its deal. shows() turns a wait timeout into an
 * assertion that lists the texts on screen.
 */
package com.norlelio.mall.sunway.browse

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.sunway.MainActivity
import com.norlelio.mall.sunway.awaitContent
import com.norlelio.mall.sunway.shownTexts
import com.norlelio.stubs.SunwayStubsRule
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Match n' Munch: the current mall's food shops to swipe; every 10th like is a match. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class MatchNMunchTest {
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SunwayStubsRule()).around(StartAtPyramid()).around(rule)

    /**
     * waitUntil throws ComposeTimeoutException after 15 seconds. Rethrowing it as AssertionError
     * keeps the cause and names the missing text along with everything shown.
     */
    private fun shows(text: String) = try {
        rule.waitUntil(15_000) { text in shownTexts(rule) }
    } catch (e: androidx.compose.ui.test.ComposeTimeoutException) {
        throw AssertionError("\"$text\" not shown: ${shownTexts(rule)}", e)
    }

    @Test
    fun tenLikesMatchTheMallsFoodShopAndOpenIt() {
        rule.awaitContent()
        rule.onNodeWithText("Match\nn' Munch!").performClick()
        shows("Let's match you with a restaurant!")
        shows("Beta Coffee")  // Pyramid's only food shop; Velocity's Delta Noodles never shows
        // Likes one to nine: after each, the match text may not appear in any case.
        repeat(9) {
            // [0] takes the first Swipe right node when more than one is present.
            rule.onAllNodesWithContentDescription("Swipe right")[0].performClick()
            rule.waitForIdle()
            assertFalse(shownTexts(rule).any { it.equals("It's a match!", true) })
        }
        // The tenth like must bring up the match within 15 seconds.
        rule.onAllNodesWithContentDescription("Swipe right")[0].performClick()
        rule.waitUntil(15_000) { shownTexts(rule).any { it.equals("It's a match!", true) } }
        assertFalse("Delta Noodles" in shownTexts(rule))
        rule.onNodeWithText("It's a match!", ignoreCase = true).performClick()
        shows("Coffee 1+1")  // its shop details, with its deal
    }
}
