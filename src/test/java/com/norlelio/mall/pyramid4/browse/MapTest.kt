/*
 * Reaches the map from the Directory tab in three ways: the Mall map entry, a shop's map button
 * and the smart route planner. It checks the levels listed, which panel shows, and the order the
 * planner gives its stops. It also holds two package-wide helpers used by the route tests.
 * startOnDirectory switches a freshly started app to the Directory tab, and pickInMapSearch types
 * a keyword into the map's search and taps the result with a given title.
 */
package com.norlelio.mall.pyramid4.browse

import android.view.View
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
import com.norlelio.mall.pyramid4.directory.RoutePlannerFragment
import com.norlelio.mall.pyramid4.leaveNoFirebaseApp
import com.norlelio.mall.pyramid4.likeOnADevice
import com.norlelio.mall.pyramid4.map.MapFragment
import com.norlelio.mall.pyramid4.map.MapSearchFragment
import com.norlelio.mall.pyramid4.settle
import com.norlelio.mall.pyramid4.shop.ShopDetailsFragment
import com.norlelio.mall.pyramid4.shop.ShopListingFragment
import com.norlelio.stubs.Pyramid4StubsRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class MapTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    /**
     * Reads the labels of the level switcher in display order.
     */
    private fun levels(map: View) = texts(map.v<View>(R.id.llc_level_layout))

    @Test
    fun directoryOpensTheMallMapWithItsLevels() {
        val activity = startOnDirectory()
        clickText(shown<CategoriesFragment>(activity).requireView(), "Mall map")
        val map = shown<MapFragment>(activity).requireView()
        assertEquals(listOf("F1", "G", "LG"), levels(map))
        assertTrue("without a target the map offers its search", map.v<View>(R.id.i_search).isShown)
    }

    @Test
    fun shopMapButtonShowsTheShopOnTheMap() {
        val activity = startOnDirectory()
        clickText(shown<CategoriesFragment>(activity).requireView().v<View>(R.id.rv_categories), "Fashion")
        clickText(shown<ShopListingFragment>(activity).requireView().v<View>(R.id.rv_shop), "Delta Fashion")
        shown<ShopDetailsFragment>(activity).requireView().v<View>(R.id.btn_map).performClick()
        settle()
        val map = shown<MapFragment>(activity).requireView()
        assertEquals(listOf("F1", "G", "LG"), levels(map))
        val go = map.v<View>(R.id.i_go_layout)
        assertTrue(go.isShown)
        // With a shop as the target, the go panel shows and is titled with that shop.
        assertEquals("Delta Fashion", go.v<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun routePlannerVisitsTheStopsInTheShortestOrder() {
        val activity = startOnDirectory()
        clickText(shown<CategoriesFragment>(activity).requireView(), "Smart route planner")
        val planner = shown<RoutePlannerFragment>(activity).requireView().v<RecyclerView>(R.id.rv_planner)
        clickText(planner, "Where are you now?")
        pickInMapSearch(activity, "gamma", "Gamma Noodles")          // lower ground floor
        clickText(planner, "Add a stop")
        pickInMapSearch(activity, "epsilon", "Epsilon Toys")          // first floor
        clickText(planner, "Add a stop")
        pickInMapSearch(activity, "beta", "Beta Coffee")              // ground floor
        settle(3000)
        // mapNotNull drops rows without a tv_title, and only rows currently attached to the list
        // are seen.
        val stops = (0 until planner.childCount).mapNotNull {
            planner.getChildAt(it).findViewById<TextView>(R.id.tv_title)?.text?.toString()
        }
        // From a lower ground start, the expected order takes the ground floor stop before the
        // first floor one, though they were added the other way round. Other rows are filtered
        // out.
        assertEquals(listOf("Beta Coffee", "Epsilon Toys"), stops.filter { it == "Beta Coffee" || it == "Epsilon Toys" })
        assertTrue("Gamma Noodles" in texts(planner))
    }
}

/** Starts the app on its Directory tab. */
internal fun startOnDirectory(): FragmentActivity {
    val activity = startOnHome()
    // Setting selectedItemId selects the tab as a tap would, including calling the navigation's
    // selection listener.
    activity.findViewById<BottomNavigationView>(R.id.bnv_tabs)!!.selectedItemId = R.id.m_directory
    settle()
    return activity
}

/** Searches the map's location search for a keyword and picks the result with that title. */
internal fun pickInMapSearch(activity: FragmentActivity, keyword: String, title: String) {
    val search = shown<MapSearchFragment>(activity).requireView()
    // Passing false only changes the query text without submitting; settle then lets the result
    // list fill before a row is clicked.
    search.v<SearchView>(R.id.sv_search).setQuery(keyword, false)
    settle()
    clickText(search.v<View>(R.id.rv_shop), title)
}
