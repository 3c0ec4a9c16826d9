/*
 * Covers Home and the app's tabs: switching tabs, changing the mall, Home's sections and
 * pull-to-refresh, search, the campaign and event rows, and For Families. The file also holds
 * StartAtPyramid and the nearby-mall dialog test. Every chain starts the stubs, then resets the
 * current mall to Pyramid, then launches MainActivity. So each test starts on Pyramid's Home,
 * whatever an earlier test left in Repository. HomeNearbyMallTest adds a rule between the mall
 * reset and the launch that grants location and sets a position, so the app's own nearby-mall
 * check has something to find.
 */
package com.norlelio.mall.sunway.browse

import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.sunway.MainActivity
import com.norlelio.mall.sunway.awaitContent
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.shownTexts
import com.norlelio.stubs.SunwayStubsRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The Home jobs: tabs, the current mall, Home's content, search, For Families, terms, deep links. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class HomeTest {
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SunwayStubsRule()).around(StartAtPyramid()).around(rule)

    /**
     * onLast because the bottom tab is taken to be the last node with the label; Home itself can
     * show the same text, as it may with "Directory".
     */
    private fun tab(label: String) = rule.onAllNodesWithText(label).onLast().performClick()
    private fun shown() = shownTexts(rule)
    /**
     * Text of the For Families page, used to tell whether that page is showing.
     */
    private val families = "Save time, book family-friendly amenities and browse for family deals, right here."

    @Test
    fun tabsSwitchBetweenHomeDirectoryRewardsAndMe() {
        rule.awaitContent()
        tab("Directory")
        rule.waitForIdle()
        // "Change Mall" is expected only on Home, so its presence or absence marks which tab is
        // showing.
        assertTrue(shown().toString(), "Browse by categories" in shown() && "Change Mall" !in shown())
        tab("Home")
        rule.waitForIdle()
        assertTrue(shown().toString(), "Change Mall" in shown())
        tab("Me")
        rule.waitForIdle()
        assertTrue(shown().toString(), "About Us" in shown())
        tab("Home")
        rule.waitForIdle()
        // Back on Home, Me's "About Us" must be gone.
        assertTrue(shown().toString(), "Change Mall" in shown() && "About Us" !in shown())
    }

    @Test
    fun changingTheMallShowsThatMallsHome() {
        rule.awaitContent()
        // Kids Art Workshop is a Pyramid event and must be gone once Velocity is current.
        assertTrue(shown().toString(), "Kids Art Workshop" in shown())
        rule.onNodeWithText("Change Mall").performClick()
        rule.onNodeWithText("Sunway Velocity Mall").performClick()
        rule.waitForIdle()
        // The choice must reach Repository, not only the screen.
        assertEquals(MallType.VELOCITY, Repository.currentMall.value)
        assertTrue(shown().toString(), "Sunway Velocity Mall" in shown() && "Noodles at RM 9" in shown())
        assertFalse(shown().toString(), "Kids Art Workshop" in shown())
    }

    @Test
    fun homeShowsTheMallsSectionsAndPullToRefreshFetchesThemAgain() {
        rule.awaitContent()
        assertTrue(shown().toString(), shown().containsAll(listOf("What's On", "Coffee 1+1", "Gamma Fashion", "Guess the Mascot", "Mall Trail")))
        // Emptying the sections on the UI thread removes Home's content, so seeing it again can
        // only come from a new fetch.
        rule.runOnUiThread { Repository.sections.value = emptyMap() }
        rule.waitForIdle()
        assertFalse("Coffee 1+1" in shown())
        // Drags 800 pixels down from the centre of the Change Mall node, a pull near the top of
        // Home that starts a refresh.
        rule.onNodeWithText("Change Mall").performTouchInput { swipeDown(startY = centerY, endY = centerY + 800f) }
        // Allows up to 15 seconds for the refetched sections to show the deal again.
        rule.waitUntil(15_000) { "Coffee 1+1" in shown() }
    }

    @Test
    fun searchListsTheMallsItemsAndANonsenseWordFindsNothing() {
        rule.awaitContent()
        rule.onNodeWithText("Search Shops and Deals").performClick()
        rule.waitForIdle()
        // Before anything is typed, the search lists Pyramid's items: two events and one deal.
        assertTrue(shown().toString(), shown().containsAll(listOf("Displaying results from Sunway Pyramid:", "Events (2)", "Deals (1)")))
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextInput("zzz")
        rule.waitForIdle()
        // A word that nothing matches gives zero in every count.
        assertTrue(shown().toString(), shown().containsAll(listOf("Shops (0)", "Events (0)", "Deals (0)")))
        rule.onNodeWithText("Cancel").performClick()
        rule.waitForIdle()
        assertTrue(shown().toString(), "Change Mall" in shown())
    }

    @Test
    fun aSearchOfSeveralWordsFindsOnlyWhatMatchesEveryWord() {
        rule.awaitContent()
        rule.onNodeWithText("Search Shops and Deals").performClick()
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextInput("kids art")
        rule.waitForIdle()
        // Only one event holds both "kids" and "art".
        assertTrue(shown().toString(), "Events (1)" in shown())
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextClearance()
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextInput("art mall")
        rule.waitForIdle()
        // No event or journey holds both "art" and "mall", so requiring every word leaves none.
        assertTrue(shown().toString(), shown().containsAll(listOf("Events (0)", "Journeys (0)")))
    }

    @Test
    fun aCampaignBannerOpensItsDetailsAndTheirDeal() {
        rule.awaitContent()
        // The banner is found by its content description, as it shows an image.
        rule.onNodeWithContentDescription("Year End Sale").performClick()
        rule.waitForIdle()
        assertTrue(shown().toString(), shown().containsAll(listOf("Campaign Details", "Year End Sale", "Up to 50% off.", "Kids Art Workshop", "Coffee 1+1", "Beta Coffee")))
        rule.onNodeWithText("Coffee 1+1").performScrollTo().performClick()
        rule.waitForIdle()
        assertTrue(shown().toString(), "Deal Details" in shown())
    }

    @Test
    fun theBannerMallRowListsTheCampaignsOfEveryMall() {
        rule.awaitContent()
        rule.onNodeWithContentDescription("All Malls Festival").performScrollTo().performClick()
        rule.waitForIdle()
        // The row lists campaigns from Velocity as well as from Pyramid.
        assertTrue(shown().toString(), shown().containsAll(listOf("Sunway Malls", "All Malls Festival", "Year End Sale", "Velocity Welcome", "Sunway Velocity Mall")))
        rule.onNodeWithText("Velocity Welcome").performClick()
        rule.waitForIdle()
        // The Velocity campaign shows Velocity's deal, although Pyramid is the current mall.
        assertTrue(shown().toString(), shown().containsAll(listOf("Campaign Details", "Welcome.", "Noodles at RM 9")))
    }

    @Test
    fun theEventMallRowListsItsEventsAndOpensOne() {
        rule.awaitContent()
        rule.onNodeWithContentDescription("Across Our Malls").performScrollTo().performClick()
        rule.waitForIdle()
        assertTrue(shown().toString(), shown().containsAll(listOf("Across Our Malls", "Kids Art Workshop", "Mall Concert")))
        rule.onNodeWithText("Mall Concert").performClick()
        rule.waitForIdle()
        assertTrue(shown().toString(), shown().containsAll(listOf("Event Details", "Live music on the concourse.")))
    }

    @Test
    fun afterAMallChangeTheHomeTabStartsAtHomeAgain() {
        rule.awaitContent()
        rule.onNodeWithText("Change Mall").performClick()
        rule.onNodeWithText("Sunway Velocity Mall").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Families").performClick()
        // Waits until the Families page is showing before leaving the tab.
        rule.waitUntil(5_000) { families in shown() }
        tab("Directory")
        rule.waitForIdle()
        tab("Home")
        rule.waitForIdle()
        // Returning to Home after a tab switch must show Home itself, not the Families page opened
        // there.
        assertTrue(shown().toString(), "Change Mall" in shown() && families !in shown())
    }

    @Test
    fun forFamiliesShowsTheMallsFamilySection() {
        rule.awaitContent()
        rule.onNodeWithText("Families").performClick()
        rule.waitUntil(5_000) { families in shown() }
        assertTrue(shown().toString(), "For Families" in shown())
    }
}

/** Every test starts at the default mall: Repository outlives a test, and an earlier test may have changed it. */
internal class StartAtPyramid : ExternalResource() {
    override fun before() {
        // Fully qualified because this is the app's own SharedPreferences object; it stores the
        // mall's value rather than the enum.
        com.norlelio.mall.sunway.data.SharedPreferences.selectedMall = MallType.PYRAMID.value
        Repository.currentMall.value = MallType.PYRAMID
    }
}

/** The "Nearby Mall Detected" dialog: the position is near Velocity, get-nearest-mall names it, Switch makes it current. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class HomeNearbyMallTest {
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Resets the nearby-mall flag to false so the check runs again, then grants fine location and
     * gives the enabled network provider a last known position near Velocity.
     */
    private val nearVelocity = object : ExternalResource() {
        override fun before() {
            Repository.isCheckNearbyMall.value = false
            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
            shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
            shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(
                LocationManager.NETWORK_PROVIDER,
                Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 3.128; longitude = 101.72 })
        }
    }

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SunwayStubsRule()).around(StartAtPyramid()).around(nearVelocity).around(rule)

    @Test
    fun theNearestMallIsOfferedAndSwitchedTo() {
        rule.awaitContent()
        // The flag turning true marks that the app has run its check; only then is the dialog
        // awaited.
        rule.waitUntil(10_000) { Repository.isCheckNearbyMall.value == true }
        rule.waitUntil(10_000) { "Nearby Mall Detected" in shownTexts(rule) }
        assertTrue(shownTexts(rule).toString(), "Do you want to switch to Sunway Velocity Mall?" in shownTexts(rule))
        rule.onNodeWithText("Switch").performClick()
        rule.waitForIdle()
        // Switch must make Velocity the current mall in Repository.
        assertEquals(MallType.VELOCITY, Repository.currentMall.value)
    }
}
