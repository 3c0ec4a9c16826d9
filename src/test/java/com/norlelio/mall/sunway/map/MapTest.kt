/*
 * Drives the app's map screens end to end on stub data, then checks the route finder directly.
 * Each test launches the activity through a rule chain, waits for content and floor plans, and
 * taps its way from the directory, a deal or a journey onto the map. Small helpers wait for a text
 * and tap the first clickable node carrying it, and assertions read both the Compose semantics
 * tree and the Android map view found inside it. After the map view is found, its selected
 * container gives the shown level and its pins give the connectors on the drawn route.
 */
package com.norlelio.mall.sunway.map

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.sunway.MainActivity
import com.norlelio.mall.sunway.awaitContent
import com.norlelio.mall.sunway.browse.StartAtPyramid
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.models.getLocationObj
import com.norlelio.mall.sunway.map.MapPinView.MapConnectPin
import com.norlelio.mall.sunway.shownTexts
import com.norlelio.stubs.SunwayStubsRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The map jobs, on the stub's Pyramid: G (Alpha Books node 1, Gamma Fashion, Main Entrance with two doors on G
 * although it also lists F1) and F1 (Beta Coffee node 7), joined by Escalator A (nodes 11/12) and Lift A (nodes 5/6).
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h3000dp-xhdpi")
class MapTest {
    /**
     * Not a rule by itself: it is wrapped innermost in the chain, so the activity only starts once
     * the stubs and the Pyramid start are in place.
     */
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Rules run outside-in: stubs first, then the Pyramid start, then the activity launch;
     * reordering would launch the app before its data is stubbed.
     */
    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SunwayStubsRule()).around(StartAtPyramid()).around(rule)

    /**
     * A fresh snapshot on each call, so failure messages show what was on screen at that moment.
     */
    private fun shown() = shownTexts(rule)

    /**
     * Matches on the unmerged tree, so a text inside a merged parent still counts; a timeout
     * becomes an AssertionError that lists the shown texts instead of a bare timeout.
     */
    private fun waitFor(text: String) = try {
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: ComposeTimeoutException) {
        throw AssertionError("\"$text\" not shown; shown: ${shown()}")
    }

    private fun tap(text: String) {
        waitFor(text)
        // The scroll is best effort because performScrollTo throws when the node has no scrollable
        // parent; the first clickable match is the one tapped.
        rule.onAllNodes(hasText(text) and hasClickAction()).onFirst().apply { runCatching { performScrollTo() } }.performClick()
        rule.waitForIdle()
    }

    /** The map view the map screen holds (a plain Android view inside the Compose tree). */
    private fun map(): MapControllerView {
        // Depth-first, pre-order: the first MapControllerView met wins, and any other view that is
        // not a ViewGroup ends that branch with null.
        fun find(v: View): MapControllerView? = v as? MapControllerView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var found: MapControllerView? = null
        // The view hierarchy is read on the UI thread, so the result is carried out through the
        // captured var.
        rule.runOnUiThread { found = find(rule.activity.window.decorView) }
        return found ?: throw AssertionError("no map shown; shown: ${shown()}")
    }

    /**
     * Null when no floor container is selected; otherwise a code such as "G" or "F1" as the tests
     * compare it.
     */
    private fun shownLevel() = map().selectedContainerView?.level?.code

    /** The titles of the connectors (lift, escalator) where the drawn route changes floor. */
    private fun connectors() = map().mapContainerViews.flatMap { it.mapPins }.filterIsInstance<MapConnectPin>()
        .mapNotNull { it.node.getLocationObj()?.title }.toSet()

    /** The floor plans come in five chained requests, each answer handled on the main looper: idle it until they are in. */
    private fun awaitMaps() {
        // Content first, then the floor plans, which arrive later than the rest.
        rule.awaitContent()
        val end = System.currentTimeMillis() + 15_000
        // A null map counts as not loaded yet, through the != true check.
        while (Repository.mallMaps.value?.containsKey(MallType.PYRAMID) != true) {
            if (System.currentTimeMillis() > end) throw AssertionError("no floor plans")
            // Each pass sleeps 50 ms and then idles, so queued answers get handled; after 15 s it
            // fails instead of hanging.
            Thread.sleep(50)
            rule.waitForIdle()
        }
    }

    private fun openDirectory() {
        awaitMaps()
        // Takes the last of the nodes carrying that text.
        rule.onAllNodesWithText("Directory").onLast().performClick()
        rule.waitForIdle()
    }

    /**
     * Leaves the map showing the shop as target with GO offered, but with no route drawn yet.
     */
    private fun goNowFromShop(shop: String) {
        openDirectory()
        tap(shop)
        waitFor("Shop Details")
        tap("Go Now")
        waitFor("GO")
    }

    @Test
    fun browseMapShowsTheMallsFloorsAndSwitchesLevel() {
        openDirectory()
        tap("Browse map")
        waitFor("F1")
        assertTrue(shown().toString(), shown().containsAll(listOf("G", "F1")))
        assertEquals("G", shownLevel())
        tap("F1")
        assertEquals("F1", shownLevel())
    }

    @Test
    fun searchingALocationShowsItOnItsFloorWithItsDetails() {
        openDirectory()
        tap("Browse map")
        tap("Search")
        waitFor("Go to:")
        // The first text field takes the lower-case query; the check below expects it to keep Beta
        // Coffee and drop Alpha Books.
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextInput("beta")
        rule.waitForIdle()
        assertTrue(shown().toString(), "Beta Coffee" in shown() && "Alpha Books" !in shown())
        tap("Beta Coffee")
        waitFor("GO")
        assertTrue(shown().toString(), "Beta Coffee" in shown())
        assertEquals("F1", shownLevel())
    }

    @Test
    fun goNowOnAShopRoutesFromTheChosenStartAcrossFloors() {
        goNowFromShop("Beta Coffee")
        assertEquals("F1", shownLevel())
        tap("GO")
        waitFor("Go to:")
        // Only starting points are offered, never the target itself.
        assertTrue(shown().toString(), shown().containsAll(listOf("Beta Coffee", "Alpha Books", "Main Entrance")) && "Gamma Fashion" !in shown())
        tap("Alpha Books")
        waitFor("STOP")
        // Alpha Books (G) -> Escalator A -> Beta Coffee (F1): 0.6 of the plan at 3072 px a unit, 21.14 px a second.
        assertTrue(shown().toString(), shown().containsAll(listOf("Walk about 1 min to:", "Beta Coffee", "From Alpha Books", "G", "F1")))
        assertEquals("G", shownLevel())
        // Exactly one connector: an escalator route between the two floors, with no lift pins on
        // it.
        assertEquals(setOf("Escalator A"), connectors())
        tap("STOP")
        waitFor("GO")
        // After STOP the map returns to the target's floor.
        assertEquals("F1", shownLevel())
    }

    @Test
    fun goNowOnADealAnEventAndAJourneysShopOpensTheMapAtTheirPlace() {
        awaitMaps()
        tap("Coffee 1+1")
        tap("Go Now")
        waitFor("GO")
        assertTrue(shown().toString(), "Beta Coffee" in shown())
        assertEquals("F1", shownLevel())
        // Two back presses leave the map and the deal's details, back to where the event is
        // listed.
        repeat(2) { rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }; rule.waitForIdle() }
        tap("Kids Art Workshop")
        tap("Go Now")
        waitFor("GO")
        assertTrue(shown().toString(), "Stroller Rental" in shown())
        assertEquals("G", shownLevel())
        // A journey's shops: the multiple-locations list, a shop, its Go Now.
        repeat(2) { rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }; rule.waitForIdle() }
        tap("Mall Trail")
        tap("All Locations")
        tap("Beta Coffee")
        tap("Go Now")
        waitFor("GO")
        assertEquals("F1", shownLevel())
    }

    @Test
    fun goNowOnAPlaceOnSeveralFloorsAsksTheFloorThenTheStartAndRoutes() {
        openDirectory()
        tap("Main Entrance")
        waitFor("Which floor?")
        tap("Ground Floor (G)")
        // Go Now: the starting-point list opens by itself, for the entrance's doors on G.
        waitFor("Go to:")
        assertTrue(shown().toString(), "Main Entrance" in shown() && "Alpha Books" in shown())
        tap("Alpha Books")
        waitFor("STOP")
        rule.waitForIdle()
        assertTrue(shown().toString(), shown().containsAll(listOf("Main Entrance", "From Alpha Books")) && "Go to:" !in shown())
        assertEquals("G", shownLevel())
    }

    @Test
    fun aFloorWithoutPointsOfThePlaceLeavesTheMapWithoutTargetOrRoute() {
        openDirectory()
        tap("Main Entrance")
        tap("First Floor (F1)")
        waitFor("F1")
        // Neither GO nor STOP is shown, because there is no point of the entrance on F1.
        assertTrue(shown().toString(), "GO" !in shown() && "STOP" !in shown())
        repeat(1) { rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }; rule.waitForIdle() }
        tap("Beta Coffee")
        tap("Go Now")
        tap("GO")
        tap("Main Entrance")
        tap("First Floor (F1)")
        // Choosing F1 as the start leaves the map with GO but no STOP: no route is drawn.
        waitFor("GO")
        assertTrue(shown().toString(), "STOP" !in shown())
        tap("GO")
        tap("Main Entrance")
        tap("Ground Floor (G)")
        // Choosing G instead gives a route that starts from the entrance.
        waitFor("From Main Entrance")
    }

    @Test
    fun escalatorAndLiftRoutesTakeTheirOwnWayBetweenFloors() {
        awaitMaps()
        // Nodes keyed by id; getValue throws if an id the test names is missing from the stub.
        val nodes = Repository.nodes.value!!
        Repository.selectedMallForMap.value = MallType.PYRAMID
        // Escalator route goes 1 → 11 → 12 → 7; the lift route below goes through 2, 5 and 6
        // instead.
        assertEquals(listOf(1, 11, 12, 7), RouteManager.shortestRouteWithEscalator(nodes.getValue(1), nodes.getValue(7)).map { it.id })
        assertEquals(listOf(1, 2, 5, 6, 7), RouteManager.shortestRouteWithLift(nodes.getValue(1), nodes.getValue(7)).map { it.id })
        // A lift itself can be the end of an escalator route.
        assertEquals(listOf(1, 2, 5), RouteManager.shortestRouteWithEscalator(nodes.getValue(1), nodes.getValue(5)).map { it.id })
        assertEquals("\u21911 floor", RouteManager.floorTextDistance(nodes.getValue(1), nodes.getValue(7)))
        // Another mall's shop can't be reached.
        assertEquals(emptyList<Int>(), RouteManager.shortestRouteWithEscalator(nodes.getValue(1), nodes.getValue(8)).map { it.id })
    }
}
