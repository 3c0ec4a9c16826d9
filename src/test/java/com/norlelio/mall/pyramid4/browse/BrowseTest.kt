/*
 * Shared view helpers for the UI tests (v, texts, clickText, shown, startOnHome), plus tests that
 * browse from Home and from the Directory. texts and clickText walk a view tree depth first and
 * see only shown views. clickText then climbs from the matched text to the nearest view with a
 * click listener, clicks it and settles. shown returns the last resumed fragment of a type, so
 * each step in a test acts on the screen the previous click brought up.
 */
package com.norlelio.mall.pyramid4.browse

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.MainActivity
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.fragments
import com.norlelio.mall.pyramid4.leaveNoFirebaseApp
import com.norlelio.mall.pyramid4.likeOnADevice
import com.norlelio.mall.pyramid4.mall.HomeFragment
import com.norlelio.mall.pyramid4.promotion.PromotionDetailsFragment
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
import org.robolectric.annotation.Config

/** The view with [id] under this one. */
inline fun <reified T : View> View.v(id: Int): T = findViewById<T>(id) ?: throw AssertionError("no view ${resources.getResourceEntryName(id)}")

/** Texts shown under [view] (visible views only). */
fun texts(view: View?): List<String> = when {
    // isShown is false if the view or any ancestor is not visible, so a hidden subtree, such as
    // another tab, adds no texts.
    view == null || !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    // Children are visited in index order, so the texts come out in layout order.
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Clicks the nearest clickable view around the text [text] under [root], as a finger on that text would. */
fun clickText(root: View, text: String) {
    fun find(v: View): View? = when {
        // Matches the whole text exactly and takes the first shown match in depth-first order.
        v is TextView && v.isShown && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    // A missing text fails with the texts that are shown, to help trace what the screen held.
    var v: View? = find(root) ?: throw AssertionError("\"$text\" is not shown: ${texts(root)}")
    // Climbs from the TextView to the nearest ancestor with a click listener, such as the row
    // around a label. If none is found, v becomes null and the !! below throws.
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    v!!.performClick()
    // settle lets the click's navigation finish before the caller looks for the next fragment.
    settle()
}

/**
 * With several fragments of a type in the back stack, the last resumed one in fragments() order is
 * taken; if none is resumed, the assertion fails.
 */
inline fun <reified T : Fragment> shown(activity: FragmentActivity): T =
    fragments(activity).filterIsInstance<T>().lastOrNull { it.isResumed } ?: throw AssertionError("${T::class.simpleName} not shown")

/** Starts the app on its Home tab. */
internal fun startOnHome(): FragmentActivity {
    // likeOnADevice runs before the activity is built.
    likeOnADevice()
    // setup() takes the activity through create, start and resume before settle.
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    settle()
    return activity
}

@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class BrowseTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    @Test
    fun homeFeedShowsCampaignsDealsAndShopsSplitByFood() {
        val activity = startOnHome()
        val home = shown<HomeFragment>(activity).requireView()
        // The campaign list holds exactly two items.
        assertEquals(2, home.v<androidx.recyclerview.widget.RecyclerView>(R.id.i_campaign).adapter!!.itemCount)
        val shopping = texts(home.v<View>(R.id.i_shopping_deals))
        assertTrue(shopping.toString(), "20% off Denim" in shopping && "Toy Week" in shopping)
        // A food deal goes under "hungry", not under the shopping deals.
        assertFalse("a food deal is not a shopping deal", "Buy 1 Free 1 Latte" in shopping)
        assertTrue("Buy 1 Free 1 Latte" in texts(home.v<View>(R.id.i_hungry)))
        val shops = texts(home.v<View>(R.id.i_shops))
        // Food shops are split off the shops list too: Beta Coffee is missing here while Gamma
        // Noodles appears in the food shops.
        assertTrue(shops.toString(), "Delta Fashion" in shops && "Beta Coffee" !in shops)
        assertTrue("Gamma Noodles" in texts(home.v<View>(R.id.i_food_shops)))
    }

    @Test
    fun promotionDetailsOpenFromHomeAndLeadToItsShop() {
        val activity = startOnHome()
        clickText(shown<HomeFragment>(activity).requireView().v<View>(R.id.i_shopping_deals), "20% off Denim")
        val details = shown<PromotionDetailsFragment>(activity).requireView()
        assertTrue(texts(details).toString(), "All denim at 20% off." in texts(details))
        details.v<View>(R.id.btn_shop).performClick()
        settle()
        assertTrue("Delta Fashion" in texts(shown<ShopDetailsFragment>(activity).requireView()))
    }

    @Test
    fun directoryCategoryListsItsShopsAndOpensShopDetails() {
        val activity = startOnDirectory()
        clickText(shown<com.norlelio.mall.pyramid4.directory.CategoriesFragment>(activity).requireView().v<View>(R.id.rv_categories), "Fashion")
        val listing = shown<ShopListingFragment>(activity).requireView()
        val shops = texts(listing.v<View>(R.id.rv_shop))
        assertTrue(shops.toString(), "Delta Fashion" in shops && "Zeta Shoes" in shops && "Beta Coffee" !in shops)
        clickText(listing.v<View>(R.id.rv_shop), "Zeta Shoes")
        val details = texts(shown<ShopDetailsFragment>(activity).requireView())
        assertTrue(details.toString(), "Zeta Shoes" in details && "Shoes for every occasion." in details)
    }
}
