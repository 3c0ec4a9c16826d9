/*
 * Exercises the Directory tab against the stubbed shops: the A-Z list and its search, the category
 * lists and their search, Home's shops section, and a shop's contact links. openDirectory waits
 * for content and taps the tab. Each test then acts through the UI and checks the texts on screen
 * via shown(). A search is expected to keep a shop only when every typed word matches it, in any
 * order, and to empty the list when nothing matches. The contact test watches started activities
 * through Robolectric's shadow of the application.
 */
package com.norlelio.mall.sunway.browse

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.sunway.MainActivity
import com.norlelio.mall.sunway.awaitContent
import com.norlelio.mall.sunway.shownTexts
import com.norlelio.stubs.SunwayStubsRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The directory jobs: the A-Z directory and its search, categories, shop details, contact a shop. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class DirectoryTest {
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SunwayStubsRule()).around(StartAtPyramid()).around(rule)

    private fun shown() = shownTexts(rule)

    private fun openDirectory() {
        rule.awaitContent()
        // onLast because the tab label is taken to be the last node with this text; other nodes
        // may carry the same text.
        rule.onAllNodesWithText("Directory").onLast().performClick()
        rule.waitForIdle()
    }

    @Test
    fun theDirectoryListsTheShopsAndOpensAShopsDetails() {
        openDirectory()
        assertTrue(shown().toString(), shown().containsAll(listOf("Alpha Books", "Beta Coffee", "Gamma Fashion")))
        rule.onNodeWithText("Gamma Fashion").performClick()
        rule.waitForIdle()
        assertTrue(shown().toString(), shown().containsAll(listOf("Shop Details", "Gamma Fashion", "Similar Shops", "Alpha Books")))
    }

    @Test
    fun aSearchListsTheShopsMatchingEveryWord() {
        openDirectory()
        // The first editable text node is taken to be the search field.
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextInput("beta coffee")
        rule.waitForIdle()
        // Both words must match, so the other shops drop out.
        assertTrue(shown().toString(), "Beta Coffee" in shown() && "Alpha Books" !in shown() && "Gamma Fashion" !in shown())
    }

    @Test
    fun aCategorysSearchKeepsTheShopsMatchingEveryWord() {
        openDirectory()
        rule.onNodeWithText("Browse by categories").performClick()
        // Matches the exact text; the first such node is taken to be the category entry.
        rule.onAllNodesWithText("Cafes").onFirst().performClick()
        rule.waitForIdle()
        // "books" does not match Beta Coffee, so the shop drops out even though "beta" matches.
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextInput("books beta")
        rule.waitForIdle()
        assertFalse(shown().toString(), "Beta Coffee" in shown())
        // performTextInput adds to the text already in the field, so the field is cleared first;
        // otherwise the two queries would run together.
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextClearance()
        // The shop's own words in reverse order: word order does not matter.
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextInput("coffee beta")
        rule.waitForIdle()
        assertTrue(shown().toString(), "Beta Coffee" in shown())
    }

    @Test
    fun theHomeShopsSectionListsItsShopsAndOpensOne() {
        rule.awaitContent()
        // Index 2 is taken to be Home's shops section; this depends on the order of Home's
        // sections.
        rule.onAllNodesWithText("See All")[2].performScrollTo().performClick()
        rule.waitForIdle()
        assertTrue(shown().toString(), shown().containsAll(listOf("Alpha Books", "Beta Coffee", "Gamma Fashion")))
        rule.onNodeWithText("Beta Coffee").performClick()
        rule.waitForIdle()
        assertTrue(shown().toString(), shown().containsAll(listOf("Shop Details", "Beta Coffee", "Coffee 1+1")))
    }

    @Test
    fun aSearchWithNoHitEmptiesTheList() {
        openDirectory()
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextInput("zzz")
        rule.waitForIdle()
        assertTrue(shown().toString(), listOf("Alpha Books", "Beta Coffee", "Gamma Fashion").none { it in shown() })
    }

    @Test
    fun byCategoriesListsTheNonPopularCategoriesAndOneListsOnlyItsShops() {
        openDirectory()
        rule.onNodeWithText("Browse by categories").performClick()
        rule.waitForIdle()
        // Food & Beverages must be missing from this list; by the test's name it is a popular
        // category.
        assertTrue(shown().toString(), shown().containsAll(listOf("Fashion", "Cafes")) && "Food & Beverages" !in shown())
        rule.onAllNodesWithText("Fashion").onFirst().performClick()
        rule.waitForIdle()
        // Alpha Books is listed under Fashion while Beta Coffee is not, so a category lists only
        // its own shops.
        assertTrue(shown().toString(), shown().containsAll(listOf("Alpha Books", "Gamma Fashion")) && "Beta Coffee" !in shown())
    }

    @Test
    fun contactingAShopOpensItsWebsiteAndLeavesMissingLinksDisabled() {
        openDirectory()
        rule.onNodeWithText("Alpha Books").performClick()
        rule.onNodeWithText("Contact").performScrollTo().performClick()
        rule.waitForIdle()
        assertTrue(shown().toString(), "g-01@shop.test" in shown())
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        // Clears any queued started activities, so the checks below see only what the clicks
        // launch.
        app.clearNextStartedActivities()
        rule.onNodeWithText("WhatsApp").performClick()
        // nextStartedActivity removes and returns the oldest queued start; null means the WhatsApp
        // click launched nothing, which by the test's name is a missing link left disabled.
        assertEquals(null, app.nextStartedActivity)
        rule.onNodeWithText("Website").performClick()
        val started = app.nextStartedActivity
        // The Website click must open a VIEW intent for the shop's web address.
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://g-01.shop.test/", started.dataString)
    }
}
