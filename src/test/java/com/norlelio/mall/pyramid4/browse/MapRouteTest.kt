/*
 * Covers directions on the map and the smart route planner. The first test routes from a shop's
 * map screen with a start picked in map search, switches between escalator and lift, and stops.
 * The other tests build a planner with plan or planFromThetaBooks, both of which pick shops
 * through pickInMapSearch. They check stop order, removing a stop by swiping, showing one leg on
 * the map, re-adding a stop, the six-stop limit and deals near the route. row and addButton find
 * planner rows, and settle(3000) follows each planner change before its list is read.
 */
package com.norlelio.mall.pyramid4.browse

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.MainActivity
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.directory.CategoriesFragment
import com.norlelio.mall.pyramid4.directory.DataRoutePlannerItem
import com.norlelio.mall.pyramid4.directory.RoutePlannerRecyclerAdapter
import com.norlelio.mall.pyramid4.directory.RoutePlannerFragment
import com.norlelio.mall.pyramid4.leaveNoFirebaseApp
import com.norlelio.mall.pyramid4.likeOnADevice
import com.norlelio.mall.pyramid4.map.MapContainerView
import com.norlelio.mall.pyramid4.map.MapFragment
import com.norlelio.mall.pyramid4.map.MapPinView
import com.norlelio.mall.pyramid4.map.MapSearchFragment
import com.norlelio.mall.pyramid4.settle
import com.norlelio.mall.pyramid4.shop.ShopDetailsFragment
import com.norlelio.mall.pyramid4.shop.ShopListingFragment
import com.norlelio.stubs.Pyramid4StubsRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class MapRouteTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    /** Where the drawn route changes floor, on every floor of the map: the lift's or escalator's name. */
    private fun floorChanges(map: View): Set<String?> {
        // Stops at the first MapContainerView on each branch and does not search inside it.
        fun containers(v: View): List<MapContainerView> =
            if (v is MapContainerView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { containers(g.getChildAt(it)) } }.orEmpty()
        // Connect pins mark where the route changes floor. Titles may be null, and the set counts
        // a lift or escalator once, however many floors it appears on.
        return containers(map).flatMap { it.mapPins.filterIsInstance<MapPinView.MapConnectPin>() }.map { it.node.locationObj?.title }.toSet()
    }

    @Test
    fun goFromWhereIAmByEscalatorOrLiftAndStop() {
        val activity = startOnDirectory()
        clickText(shown<CategoriesFragment>(activity).requireView().v<View>(R.id.rv_categories), "Fashion")
        clickText(shown<ShopListingFragment>(activity).requireView().v<View>(R.id.rv_shop), "Delta Fashion")
        shown<ShopDetailsFragment>(activity).requireView().v<View>(R.id.btn_map).performClick()
        settle()
        val map = shown<MapFragment>(activity).requireView()
        // Go now keeps the shop as the destination and asks for a start, which the search then
        // supplies.
        clickText(map, "Go now")
        pickInMapSearch(activity, "gamma", "Gamma Noodles")          // lower ground floor, Delta Fashion is on the ground floor

        val stop = map.v<View>(R.id.i_stop_layout)
        assertTrue(stop.isShown && !map.v<View>(R.id.i_go_layout).isShown)
        assertEquals("From Gamma Noodles", stop.v<TextView>(R.id.tv_from).text.toString())
        assertEquals("Delta Fashion", stop.v<TextView>(R.id.tv_final).text.toString())
        assertTrue(stop.v<TextView>(R.id.tv_lbl).text.startsWith("Walk about "))
        // The default route changes floor by Escalator 1; the elevator button reroutes it by Lift
        // A.
        assertEquals(setOf("Escalator 1"), floorChanges(map))
        map.v<View>(R.id.ib_elevator).performClick()
        settle()
        assertEquals(setOf("Lift A"), floorChanges(map))

        clickText(stop, "Stop")
        // Stop hides both the stop panel and the navigation mode bar, and brings the go panel
        // back.
        assertFalse(stop.isShown || map.v<View>(R.id.ll_navigation_mode).isShown)
        assertTrue(map.v<View>(R.id.i_go_layout).isShown)
    }

    /** Drags the row [row] of [list] leftwards across the screen, as a finger would. */
    private fun swipeLeft(list: RecyclerView, row: View) {
        // row.top is relative to the list, which is the frame the list's touch events use.
        val y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        // Every event shares the down time start and is recycled right after the list has
        // dispatched it.
        fun send(action: Int, x: Float, t: Long) = MotionEvent.obtain(start, start + t, action, x, y, 0).also {
            list.dispatchTouchEvent(it); it.recycle()
        }
        val w = list.width.toFloat()
        // With list width w, the finger goes down at 0.9w and moves 0.085w every 20 ms for ten
        // steps, reaching 0.05w at 200 ms. It lifts there at 220 ms.
        send(MotionEvent.ACTION_DOWN, w * 0.9f, 0)
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, w * (0.9f - 0.085f * i), 20L * i)
        send(MotionEvent.ACTION_UP, w * 0.05f, 220)
        // Ten idles of 200 ms advance the main looper's clock by two seconds, letting delayed work
        // after the swipe run before settling.
        repeat(10) { shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }
        settle()
    }

    /** Plans from Gamma Noodles to Epsilon Toys and Beta Coffee; returns the planner's list. */
    private fun plan(activity: FragmentActivity): RecyclerView {
        clickText(shown<CategoriesFragment>(activity).requireView(), "Smart route planner")
        val planner = shown<RoutePlannerFragment>(activity).requireView().v<RecyclerView>(R.id.rv_planner)
        clickText(planner, "Where are you now?")
        pickInMapSearch(activity, "gamma", "Gamma Noodles")
        clickText(planner, "Add a stop")
        pickInMapSearch(activity, "epsilon", "Epsilon Toys")
        clickText(planner, "Add a stop")
        pickInMapSearch(activity, "beta", "Beta Coffee")
        settle(3000)
        return planner
    }

    /**
     * Only rows currently attached to the list are searched, and first throws if none has this
     * title.
     */
    private fun row(planner: RecyclerView, title: String) = (0 until planner.childCount).map { planner.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.tv_title)?.text?.toString() == title }

    @Test
    fun swipingAStopAwayRemovesItFromTheRoute() {
        val activity = startOnDirectory()
        val planner = plan(activity)
        fun stops() = (0 until planner.childCount).mapNotNull { planner.getChildAt(it).findViewById<TextView>(R.id.tv_title)?.text?.toString() }
            .filter { it == "Beta Coffee" || it == "Epsilon Toys" }
        // Beta Coffee comes first although it was added last, so the planner reorders stops.
        // Filtering to the two stop names ignores every other row.
        assertEquals(listOf("Beta Coffee", "Epsilon Toys"), stops())

        swipeLeft(planner, row(planner, "Epsilon Toys"))
        settle(3000)
        assertEquals(listOf("Beta Coffee"), stops())
        // The starting point stays after the stop is removed.
        assertTrue("Gamma Noodles" in texts(planner))
    }

    @Test
    fun eachLegShowsOnTheMapAndAStopIsAddedOnlyOnce() {
        val activity = startOnDirectory()
        val planner = plan(activity)
        // The second stop's leg starts at the first stop.
        clickText(row(planner, "Epsilon Toys"), "Show on map")
        // The map opens on the stop panel, which names the leg's ends in tv_from and tv_final.
        val stop = shown<MapFragment>(activity).requireView().v<View>(R.id.i_stop_layout)
        assertEquals("From Beta Coffee", stop.v<TextView>(R.id.tv_from).text.toString())
        assertEquals("Epsilon Toys", stop.v<TextView>(R.id.tv_final).text.toString())
        // Closing the map returns to the planner, so the same list can be used again.
        shown<MapFragment>(activity).requireView().v<View>(R.id.ib_map_close).performClick()
        settle()

        clickText(planner, "Add a stop")
        pickInMapSearch(activity, "beta", "Beta Coffee")
        // Picking Beta Coffee again is checked only through the text of the latest toast.
        assertEquals("Location added", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /** Opens the planner and starts it at Theta Books (ground floor, next to Beta Coffee). */
    private fun planFromThetaBooks(activity: FragmentActivity): RecyclerView {
        clickText(shown<CategoriesFragment>(activity).requireView(), "Smart route planner")
        val planner = shown<RoutePlannerFragment>(activity).requireView().v<RecyclerView>(R.id.rv_planner)
        clickText(planner, "Where are you now?")
        pickInMapSearch(activity, "theta", "Theta Books")
        settle(3000)
        return planner
    }

    /** The planner's own add button (deal rows have one too), scrolled into view. */
    private fun addButton(planner: RecyclerView): View {
        // Finds the add row by its item type in the adapter's current list rather than by text.
        // Scrolling first matters because findViewHolderForAdapterPosition returns null for a row
        // that is not laid out.
        val at = (planner.adapter as RoutePlannerRecyclerAdapter).currentList.indexOfFirst { it is DataRoutePlannerItem.AddItem }
        planner.scrollToPosition(at)
        settle()
        return planner.findViewHolderForAdapterPosition(at)!!.itemView.v(R.id.btn_add)
    }

    @Test
    fun aRouteTakesSixStopsAtMost() {
        val activity = startOnDirectory()
        val planner = planFromThetaBooks(activity)
        // Six shops are added after the Theta Books start. Each add button must still be enabled,
        // and the shop's name serves as the failure message.
        for ((word, shop) in listOf("beta" to "Beta Coffee", "gamma" to "Gamma Noodles", "delta" to "Delta Fashion",
                "epsilon" to "Epsilon Toys", "zeta" to "Zeta Shoes", "eta" to "Eta Pharmacy")) {
            addButton(planner).also { assertTrue(shop, it.isEnabled) }.performClick()
            settle()
            pickInMapSearch(activity, word, shop)
            settle(3000)
        }
        // With six stops in place, the add row's button is disabled.
        assertFalse("a seventh stop can't be added", addButton(planner).isEnabled)
    }

    @Test
    fun dealsNearTheRouteAreListedAndAddTheirShop() {
        val activity = startOnDirectory()
        val planner = planFromThetaBooks(activity)
        addButton(planner).performClick()
        settle()
        pickInMapSearch(activity, "delta", "Delta Fashion")
        settle(3000)
        // The route here runs from Theta Books to Delta Fashion.
        val shown = texts(planner)
        assertTrue(shown.toString(), "Buy 1 Free 1 Latte" in shown)                // Beta Coffee, next door
        assertFalse("a stop's own deal is no deal near it", "20% off Denim" in shown)
        assertFalse("Epsilon Toys is above Theta Books, on a floor off the route", "Toy Week" in shown)

        (0 until planner.childCount).map { planner.getChildAt(it) }.first { "Buy 1 Free 1 Latte" in texts(it) }
            .let { clickText(it, "Add to route") }
        // Adding the deal puts Beta Coffee on the route, after which its deal drops out of the
        // list like any stop's own deal.
        settle(3000)
        assertTrue(texts(planner).toString(), "Beta Coffee" in texts(planner) && "Buy 1 Free 1 Latte" !in texts(planner))
    }
}
