/*
 * Opens the For Families screen from Home and checks that each section shows only the shops, deals
 * and events that belong to it. It also checks that an empty section is hidden, and that its links
 * lead on to shop details and to a full deal list. Every test enters through forFamilies. The
 * top-level tapBackArrow clicks the first ImageButton in a toolbar and then settles; here it is
 * used to walk back two screens.
 */
package com.norlelio.mall.pyramid4.browse

import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.MainActivity
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.leaveNoFirebaseApp
import com.norlelio.mall.pyramid4.likeOnADevice
import com.norlelio.mall.pyramid4.mall.ForFamiliesFragment
import com.norlelio.mall.pyramid4.mall.HomeFragment
import com.norlelio.mall.pyramid4.promotion.PromotionListingFragment
import com.norlelio.mall.pyramid4.settle
import com.norlelio.mall.pyramid4.shop.ShopDetailsFragment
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

/** Taps the toolbar's back arrow under [screen]. */
fun tapBackArrow(screen: View) =
    screen.v<Toolbar>(R.id.toolbar).children.filterIsInstance<ImageButton>().first().performClick().also { settle() }

@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class ForFamiliesTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    /**
     * Starts on Home, taps the For Families button and settles, so the hub fragment is up before
     * the activity is returned.
     */
    private fun forFamilies(): FragmentActivity {
        val activity = startOnHome()
        shown<HomeFragment>(activity).requireView().v<View>(R.id.btn_for_families).performClick()
        settle()
        return activity
    }

    @Test
    fun theHubGroupsKidsShopsDealsAndEventsByCategory() {
        val activity = forFamilies()
        val hub = shown<ForFamiliesFragment>(activity).requireView()
        // Comparing with a one-item list checks both that the section holds this shop and that it
        // holds no other.
        assertEquals(listOf("Eta Pharmacy"), texts(hub.v<View>(R.id.i_parent_survival_kit).v<View>(R.id.rv_categories)))
        assertEquals(listOf("Gamma Noodles"), texts(hub.v<View>(R.id.i_food_little).v<View>(R.id.rv_categories)))
        assertTrue(texts(hub.v<View>(R.id.i_shopping_little)).toString(), "Epsilon Toys" in texts(hub.v<View>(R.id.i_shopping_little)))
        assertTrue("Toy Week" in texts(hub.v<View>(R.id.i_deals_little)))
        val events = texts(hub.v<View>(R.id.i_events_little))
        assertTrue(events.toString(), "Kids' Lego Workshop" in events && "Night Market" !in events)
        // isShown is false when the view or any of its ancestors is not visible, so this passes
        // only while the section is hidden.
        assertFalse("no shop plays and fun: the section is hidden", hub.v<View>(R.id.i_play_fun).isShown)

        clickText(hub.v<View>(R.id.i_food_little), "Gamma Noodles")
        assertTrue("Gamma Noodles" in texts(shown<ShopDetailsFragment>(activity).requireView()))
    }

    @Test
    fun seeAllListsTheDealsAndTheBackArrowReturnsHome() {
        val activity = forFamilies()
        clickText(shown<ForFamiliesFragment>(activity).requireView().v<View>(R.id.i_deals_little), "See all")
        val deals = texts(shown<PromotionListingFragment>(activity).requireView())
        // The listing holds only this section's deal; the other deals in the data are absent.
        assertTrue(deals.toString(), "Toy Week" in deals && "20% off Denim" !in deals && "Buy 1 Free 1 Latte" !in deals)
        // Two back taps in this order: the first leaves the listing for the hub, and the second
        // leaves the hub for Home.
        tapBackArrow(shown<PromotionListingFragment>(activity).requireView())
        tapBackArrow(shown<ForFamiliesFragment>(activity).requireView())
        assertTrue(shown<HomeFragment>(activity).isResumed)
    }
}
