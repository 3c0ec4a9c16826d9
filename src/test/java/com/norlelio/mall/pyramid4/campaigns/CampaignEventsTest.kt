/*
 * Covers a campaign's details screen and registration for the events listed in it, plus the family
 * event listing. Every test opens a campaign through openCampaign, which taps a card in the home
 * carousel. Sessions begin with startLoggedIn: passing phone = null leads to the login screen on
 * register, as registrationNeedsALoginACompleteProfileAndAFreePlaceOnce asserts, while other
 * arguments log in a member. Bookings are checked by reading Pyramid4Records.registrations, whose
 * entries are maps keyed by highlight and membership. One test seeds such an entry itself to fill
 * a seat.
 */
package com.norlelio.mall.pyramid4.campaigns

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.account.ProfileEditFragment
import com.norlelio.mall.pyramid4.campaign.CampaignSeeAllFragment
import com.norlelio.mall.pyramid4.event.EventDetailsFragment
import com.norlelio.mall.pyramid4.event.EventListingFragment
import com.norlelio.mall.pyramid4.event.EventSuccessFragment
import com.norlelio.mall.pyramid4.fragments
import com.norlelio.mall.pyramid4.leaveNoFirebaseApp
import com.norlelio.mall.pyramid4.login.LoginPhoneFragment
import com.norlelio.mall.pyramid4.mall.ForFamiliesFragment
import com.norlelio.mall.pyramid4.mall.HomeFragment
import com.norlelio.mall.pyramid4.rewards.lastToast
import com.norlelio.mall.pyramid4.rewards.startLoggedIn
import com.norlelio.mall.pyramid4.rewards.tap
import com.norlelio.mall.pyramid4.rewards.tapText
import com.norlelio.mall.pyramid4.rewards.texts
import com.norlelio.mall.pyramid4.rewards.top
import com.norlelio.mall.pyramid4.shownTexts
import com.norlelio.stubs.Pyramid4Records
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
class CampaignEventsTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    @Test
    fun campaignDetailsShowTheCampaignAndItsSections() {
        val activity = startLoggedIn(phone = null)
        val texts = openCampaign(activity).texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("School Holidays", "Fun for the whole family.",
            "Kids' Lego Workshop", "Meet the Author", "Family Stamp Trail", "Name Our Mascot")))
        // Coffee Lover is the stamp card of another campaign, so its absence shows the details
        // screen only lists this campaign's own sections.
        assertFalse("Coffee Month's stamp card is not part of it", "Coffee Lover" in texts)
    }

    @Test
    fun aSectionOfMoreThanFiveShowsFiveAndSeeAllListsThemAll() {
        val activity = startLoggedIn(phone = null)
        val details = openCampaign(activity)
        // The order of this list matters: the first five must be the ones shown, and the full list
        // must match the see-all screen in this order.
        val shops = listOf("Gamma Noodles", "Epsilon Toys", "Eta Pharmacy", "Beta Coffee", "Delta Fashion", "Zeta Shoes")
        // Of the six shops, only the first five render in the section; the filter drops the
        // section title and button labels.
        assertEquals(shops.take(5), shownTexts(details.requireView().findViewById(R.id.i_shops)!!).filter { it in shops })
        // The button label carries the full count, six, even though only five are shown.
        details.tapText("See all (6)")
        val all = top<CampaignSeeAllFragment>(activity).texts()
        // The see-all screen lists all six shops in the same order as the section.
        assertEquals(all.toString(), shops, all.filter { it in shops })
    }

    @Test
    fun registeringForAnEventFromItsCampaignBooksAPlace() {
        val activity = startLoggedIn()
        openCampaign(activity).tapText("Kids' Lego Workshop")
        top<EventDetailsFragment>(activity).tap(R.id.btn_register)
        assertTrue(top<EventSuccessFragment>(activity).isResumed)
        // Exactly one booking is recorded, pairing highlight 1 with membership 100001.
        assertEquals(listOf(1 to "100001"), Pyramid4Records.registrations.map { it["highlight"] to it["membership"] })
    }

    @Test
    fun registrationNeedsALoginACompleteProfileAndAFreePlaceOnce() {
        val loggedOut = startLoggedIn(phone = null)
        openCampaign(loggedOut).tapText("Kids' Lego Workshop")
        top<EventDetailsFragment>(loggedOut).tap(R.id.btn_register)
        // Any fragment in the activity counts, so the login screen may sit above or below others.
        assertTrue("login is asked for", fragments(loggedOut).any { it is LoginPhoneFragment })
        // The same cleanup the @After runs, called here so that a second session can start within
        // one test.
        leaveNoFirebaseApp()

        // Ben has no NRIC: the app takes him to his profile instead.
        val ben = startLoggedIn("+60198765432", "Ben12345")
        openCampaign(ben).tapText("Kids' Lego Workshop")
        top<EventDetailsFragment>(ben).tap(R.id.btn_register)
        // The profile editor must be resumed, not just present, so registration handed over to it
        // instead of booking.
        assertTrue(fragments(ben).any { it is ProfileEditFragment && it.isResumed })
        leaveNoFirebaseApp()

        // Meet the Author has one seat; someone else has taken it.
        Pyramid4Records.registrations += mapOf("id" to 99, "highlight" to 3, "membership" to "100002")
        val leo = startLoggedIn()
        openCampaign(leo).tapText("Meet the Author")
        top<EventDetailsFragment>(leo).tap(R.id.btn_register)
        assertEquals("This event is fully booked.", lastToast())
        // The list still holds only the seeded booking, so the refused registration added nothing.
        assertEquals(1, Pyramid4Records.registrations.size)
    }

    @Test
    fun theFamilyEventListingOpensAnEventsDetails() {
        val activity = startLoggedIn(phone = null)
        top<HomeFragment>(activity).tap(R.id.btn_for_families)
        // within limits the tap to the i_events_little section, since other sections on the screen
        // can also show See all.
        top<ForFamiliesFragment>(activity).tapText("See all", within = R.id.i_events_little)
        val listing = top<EventListingFragment>(activity)
        assertTrue(listing.texts().toString(), "Kids' Lego Workshop" in listing.texts())
        // The listing leaves out events that are not family events.
        assertFalse("not a family event", "Night Market" in listing.texts())
        listing.tapText("Kids' Lego Workshop")
        // The details screen shows the tapped event's description.
        assertTrue(top<EventDetailsFragment>(activity).texts().contains("Build your own city. 20 places; registration needed."))
    }
}
