/*
 * Checks deals reached from Home: a deal's details screen, its terms, its links to the shop and
 * the map, and a section's See All list. StartAtPyramid sets the mall before the activity
 * launches, so the asserted texts are that mall's. openDeal is the shared entry: it scrolls Home
 * to the deals, opens one and checks its details. shown() gathers the texts on screen, and route()
 * reads the navigation controller's current route.
 */
package com.norlelio.mall.sunway.browse

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.sunway.MainActivity
import com.norlelio.mall.sunway.awaitContent
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.screen.destinations.MapScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ShopDetailsScreenDestination
import com.norlelio.mall.sunway.shownTexts
import com.norlelio.stubs.SunwayStubsRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Deals: the list of a section, the details with their mall, shop, terms and map links. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class DealsTest {
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SunwayStubsRule()).around(StartAtPyramid()).around(rule)

    private fun shown() = shownTexts(rule)
    /**
     * Empty when there is no controller or destination yet, so a startsWith check then fails; the
     * route also serves as the assertion message.
     */
    private fun route() = Repository.navController.value?.currentDestination?.route.orEmpty()

    private fun openDeal() {
        rule.awaitContent()
        rule.onNodeWithText("Contests").performScrollTo() // Home's column scrolls, not the row: the deals come in view
        rule.onNodeWithText("Coffee 1+1").performClick()
        rule.waitForIdle()
        // The shown texts are the assertion message, so a failure prints what was on screen.
        assertTrue(shown().toString(), shown().containsAll(listOf("Deal Details", "Coffee 1+1", "Sunway Pyramid", "Beta Coffee", "Buy one coffee, get one free.")))
    }

    @Test
    fun aDealFromHomeShowsItsDetailsAndTerms() {
        openDeal()
        // The terms sit below the fold and need the click; "While stocks last." is expected only
        // after it.
        rule.onNodeWithText("Terms and Conditions").performScrollTo().performClick()
        rule.waitForIdle()
        assertTrue(shown().toString(), "While stocks last." in shown())
    }

    @Test
    fun aDealLinksToItsShopAndToTheMap() {
        openDeal()
        rule.onNodeWithText("Beta Coffee").performClick()
        rule.waitForIdle()
        assertTrue(route(), route().startsWith(ShopDetailsScreenDestination.baseRoute))
        assertTrue(shown().toString(), "Shop Details" in shown())
        // The navigation controller is driven on the UI thread; this returns from the shop to the
        // deal so that Go Now can be tapped.
        rule.runOnUiThread { Repository.navController.value?.navigateUp() }
        rule.waitForIdle()
        rule.onNodeWithText("Go Now").performClick()
        rule.waitForIdle()
        assertTrue(route(), route().startsWith(MapScreenDestination.baseRoute))
    }

    @Test
    fun seeAllListsOnlyTheCurrentMallsDeals() {
        rule.awaitContent()
        // Index 1 picks the second See All on Home, which this test relies on being the deals
        // section; reordering Home's sections would change it.
        rule.onAllNodesWithText("See All")[1].performScrollTo().performClick()
        rule.waitForIdle()
        // "Noodles at RM 9" is a Velocity deal, so its absence shows the list keeps to the current
        // mall.
        assertTrue(shown().toString(), "Coffee 1+1" in shown() && "Noodles at RM 9" !in shown())
        rule.onNodeWithText("Coffee 1+1").performClick()
        rule.waitForIdle()
        assertTrue(shown().toString(), "Deal Details" in shown())
    }
}
