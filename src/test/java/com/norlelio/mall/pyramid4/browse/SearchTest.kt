/*
 * Checks the universal search reached from the home screen's search bar. One query finds deals,
 * events and shops together, and a result opens its shop. A query of several words keeps only
 * items that match every word, each at the start of a word. search opens the screen, types without
 * submitting and returns the results list.
 */
package com.norlelio.mall.pyramid4.browse

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.MainActivity
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.leaveNoFirebaseApp
import com.norlelio.mall.pyramid4.likeOnADevice
import com.norlelio.mall.pyramid4.mall.HomeFragment
import com.norlelio.mall.pyramid4.search.UniversalSearchFragment
import com.norlelio.mall.pyramid4.settle
import com.norlelio.mall.pyramid4.shop.ShopDetailsFragment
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
class SearchTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    /** Opens the search from the home screen's search bar and types [query]; returns the results list. */
    private fun search(activity: FragmentActivity, query: String): RecyclerView {
        // The tap goes to cv_search inside the included i_search bar.
        shown<HomeFragment>(activity).requireView().v<View>(R.id.i_search).v<View>(R.id.cv_search).performClick()
        settle()
        val search = shown<UniversalSearchFragment>(activity).requireView()
        search.v<SearchView>(R.id.sv_search).setQuery(query, false)
        settle()
        // v's type parameter is taken from the return type, RecyclerView.
        return search.v(R.id.rv_search)
    }

    @Test
    fun searchFindsDealsEventsAndShopsAndOpensAShop() {
        val activity = startOnHome()
        val results = search(activity, "Kids")
        val shown = texts(results)
        assertTrue(shown.toString(), "Toy Week" in shown && "Kids' Lego Workshop" in shown && "Gamma Noodles" in shown)
        // Items that do not match Kids stay out, among them Delta Fashion and the latte deal.
        assertTrue(shown.toString(), "Delta Fashion" !in shown && "Buy 1 Free 1 Latte" !in shown)
        clickText(results, "Gamma Noodles")
        assertTrue("Gamma Noodles" in texts(shown<ShopDetailsFragment>(activity).requireView()))
    }

    @Test
    fun everyWordMustStartAWordOfTheItem() {
        val activity = startOnHome()
        val results = search(activity, "kids toys")
        val both = texts(results)
        assertTrue(both.toString(), "Toy Week" in both)
        // Words combine with AND: Kids' Lego Workshop and Gamma Noodles matched Kids alone but not
        // both words.
        assertTrue(both.toString(), "Kids' Lego Workshop" !in both && "Gamma Noodles" !in both)
        // "oys" is inside "toys" but starts no word: nothing matches.
        shown<UniversalSearchFragment>(activity).requireView().v<SearchView>(R.id.sv_search).setQuery("oys", false)
        settle()
        // The same list view is reused and is expected to be emptied by the new query.
        assertEquals(0, results.adapter!!.itemCount)
    }
}
