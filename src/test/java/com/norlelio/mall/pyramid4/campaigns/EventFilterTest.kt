/*
 * Checks the filter on the family event listing, which is reached from the home screen's families
 * button and that section's See all. The filter screen must offer exactly two choices, the
 * catch-all and one sub-category. Choosing the sub-category must leave only its events in the
 * listing, together with a label naming the filter.
 */
package com.norlelio.mall.pyramid4.campaigns

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.event.EventFiltersFragment
import com.norlelio.mall.pyramid4.event.EventListingFragment
import com.norlelio.mall.pyramid4.leaveNoFirebaseApp
import com.norlelio.mall.pyramid4.mall.ForFamiliesFragment
import com.norlelio.mall.pyramid4.mall.HomeFragment
import com.norlelio.mall.pyramid4.rewards.startLoggedIn
import com.norlelio.mall.pyramid4.rewards.tap
import com.norlelio.mall.pyramid4.rewards.tapText
import com.norlelio.mall.pyramid4.rewards.texts
import com.norlelio.mall.pyramid4.rewards.top
import com.norlelio.stubs.Pyramid4StubsRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class EventFilterTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    @Test
    fun theFamilyEventFilterOffersTheSubCategoriesAndNarrowsTheListing() {
        // A session started with phone = null is enough here, since browsing and filtering events
        // does not ask for a login.
        val activity = startLoggedIn(phone = null)
        top<HomeFragment>(activity).tap(R.id.btn_for_families)
        top<ForFamiliesFragment>(activity).tapText("See all", within = R.id.i_events_little)
        val all = top<EventListingFragment>(activity).texts()
        assertTrue(all.toString(), all.containsAll(listOf("Kids' Lego Workshop", "Model Train Show")))

        top<EventListingFragment>(activity).tapText("Filter")
        val filters = top<EventFiltersFragment>(activity)
        // The list is compared as a whole and in order, so the screen shows no other text.
        assertEquals(listOf("All Categories", "Model Trains"), filters.texts())
        filters.tapText("Model Trains")
        val narrowed = top<EventListingFragment>(activity).texts()
        // Besides the matching event, the listing shows a label that names the active filter.
        assertTrue(narrowed.toString(), "Model Train Show" in narrowed && "Showing Model Trains" in narrowed)
        // The Lego workshop is outside the chosen sub-category, so it must be gone.
        assertFalse(narrowed.toString(), "Kids' Lego Workshop" in narrowed)
    }
}
