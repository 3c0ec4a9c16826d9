/*
 * Drives MainActivity under Robolectric through the Me tab's mall pages and checks what leaves the
 * app: intents for maps, phone, mail and web links, and contact forms the stub server records.
 * Each class builds a RuleChain, so the stub server and start state are set up before the activity
 * rule launches the app. The second class adds LoggedIn to run as a member. Intents are read one
 * at a time from the shadow application's started-activity queue, so each click that leaves the
 * app is followed by one started() read.
 */
package com.norlelio.mall.sunway.browse

import android.content.Intent
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.sunway.LoggedIn
import com.norlelio.mall.sunway.MainActivity
import com.norlelio.mall.sunway.awaitContent
import com.norlelio.mall.sunway.shownTexts
import com.norlelio.stubs.SunwayStubs
import com.norlelio.stubs.SunwayStubsRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The malls jobs: about the malls, Contact Us, brand chat. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class MallsTest {
    /**
     * Not annotated as a rule on its own. It runs only as the innermost link of chain, so the
     * activity starts after the outer rules have run.
     */
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SunwayStubsRule()).around(StartAtPyramid()).around(rule)

    private fun shown() = shownTexts(rule)
    /**
     * Returns the index-th node that accepts text. In Contact Us the tests use 0 to 3 for name,
     * email, phone and message.
     */
    private fun field(index: Int) = rule.onAllNodes(hasSetTextAction())[index]
    /**
     * Waits for idle so the click's startActivity has happened, then takes the next intent off the
     * shadow application's queue. Each read consumes one intent, so a later call sees the next
     * launch.
     */
    private fun started(): Intent {
        rule.waitForIdle()
        return shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
    }

    private fun openFromMe(row: String) {
        rule.awaitContent()
        // Several nodes can read Me, and the last matching one is the one clicked.
        rule.onAllNodesWithText("Me").onLast().performClick()
        // Scrolls first, since the row may sit below the visible part of the list.
        rule.onNodeWithText(row).performScrollTo().performClick()
        rule.waitForIdle()
    }

    @Test
    fun aboutUsListsTheMallsAndOneMallShowsItsDetails() {
        openFromMe("About Us")
        assertTrue(shown().toString(), "Our Malls" in shown())
        rule.onNodeWithText("Sunway Velocity Mall").performScrollTo().performClick()
        rule.waitForIdle()
        assertTrue(shown().toString(), shown().containsAll(listOf("2 Jalan Mall, Selangor", "RM 2 per hour")))
        rule.onNodeWithText("2 Jalan Mall, Selangor").performClick()
        // The map intent's query joins the mall name and its address with a comma.
        assertEquals("geo:0,0?q=Sunway Velocity Mall, 2 Jalan Mall, Selangor", started().dataString)
        rule.onNodeWithText("Call us").performScrollTo().performClick()
        assertEquals("tel:+60 3-7494 3102", started().dataString)
        rule.onNodeWithText("Email us").performScrollTo().performClick()
        // The address arrives as a one-element array in EXTRA_EMAIL, not in the data URI.
        assertEquals(listOf("hello2@mall.test"), started().getStringArrayExtra(Intent.EXTRA_EMAIL)?.toList())
    }

    @Test
    fun meTabPolicyLinksOpenAndChatNowAsksAGuestToLogIn() {
        openFromMe("Privacy Policy")
        assertEquals("https://www.shoppingcentre.example/privacy-notice/", started().dataString)
        rule.onNodeWithText("Terms & Conditions").performScrollTo().performClick()
        assertEquals("https://www.holdinggroup.example/terms-and-conditions/", started().dataString)
        rule.onNodeWithText("Chat Now").performScrollTo().performClick()
        // Compared ignoring case, so the check holds whatever case the login prompt is shown in.
        rule.waitUntil(5_000) { shown().any { it.equals("Existing Member? Login", ignoreCase = true) } }
    }

    @Test
    fun contactUsSendsTheFormToTheServer() {
        openFromMe("Contact Us")
        field(0).performTextInput("Jane Doe")
        field(1).performTextInput("jane@mail.test")
        // Replaced rather than typed, so the number overwrites anything already in the phone field
        // instead of being appended.
        field(2).performTextReplacement("+60123456789")
        rule.onNodeWithText("Select a subject").performScrollTo().performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Feedback").performClick()
        field(3).performTextInput("Great mall")
        // Asserting enabled before the click makes the test fail at the button, rather than at the
        // wait below, if validation rejects the input.
        rule.onNodeWithText("SUBMIT").performScrollTo().assertIsEnabled().performClick()
        rule.waitUntil(10_000) { SunwayStubs.contactForms.isNotEmpty() }
        // single() also fails if the form was sent more than once.
        val form = SunwayStubs.contactForms.single()
        // The subject label Feedback is sent as FEEDBACK, and mall is PYRAMID although no field on
        // the form sets it.
        assertEquals(listOf("Jane Doe", "jane@mail.test", "+60123456789", "FEEDBACK", "Great mall", "PYRAMID"),
            listOf(form["name"], form["email"], form["phone"], form["subject"], form["message"], form["mall"]))
        rule.waitUntil(5_000) { "Thank you, Jane Doe. We will get back to you soon." in shown() }
    }

    @Test
    fun contactUsSubmitNeedsAValidEmailAndAValidPhoneAfterEachEdit() {
        openFromMe("Contact Us")
        field(0).performTextInput("Jane Doe")
        // jane@ has no domain, so SUBMIT must stay disabled even though every other field is
        // filled.
        field(1).performTextInput("jane@")
        field(2).performTextReplacement("+60123456789")
        rule.onNodeWithText("Select a subject").performScrollTo().performClick()
        rule.waitForIdle()
        rule.onNodeWithText("General Enquiry").performClick()
        field(3).performTextInput("Hello")
        rule.onNodeWithText("SUBMIT").assertIsNotEnabled()
        field(1).performTextInput("mail.test")
        rule.onNodeWithText("SUBMIT").assertIsEnabled()
        // +60 12 is not a valid number, so SUBMIT goes back to disabled; the check reruns after
        // each edit.
        field(2).performTextReplacement("+60 12")
        rule.onNodeWithText("SUBMIT").assertIsNotEnabled()
        // SUBMIT was never clicked, so the stub holds no form.
        assertTrue(SunwayStubs.contactForms.isEmpty())
    }
}

/** Brand chat, logged in: pick a mall and its chat link opens. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class MallsBrandchatTest {
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * LoggedIn sits inside the stub and start rules and outside the activity rule, so the app
     * launches with a member session.
     */
    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SunwayStubsRule()).around(StartAtPyramid()).around(LoggedIn()).around(rule)

    @Test
    fun chatNowOpensThePickedMallsChat() {
        // Changed in the stub's member record so the later link can be matched against an e-mail
        // that carries a plus sign.
        SunwayStubs.members.getValue("60123456789")["email"] = "aisyah+chat@mail.test"
        rule.awaitContent()
        rule.onNodeWithText("Chat Now").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Sunway Velocity Mall").performClick()
        rule.waitForIdle()
        val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started?.action)
        // The first open is checked only by its leading part, not by its query.
        assertTrue(started.dataString, started.dataString!!.startsWith("https://chat.mall.test/2"))
        // From Me, which loads the profile: the link carries the member's e-mail as it is.
        rule.onAllNodesWithText("Me").onLast().performClick()
        // Waits up to 15 seconds for the member's name, the sign that the profile has loaded.
        rule.waitUntil(15_000) { "Aisyah Tan" in shownTexts(rule) }
        rule.onNodeWithText("Chat Now").performScrollTo().performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Sunway Velocity Mall").performClick()
        rule.waitForIdle()
        val again = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        // The email query parameter must equal the stub's address exactly, plus sign included.
        assertEquals("aisyah+chat@mail.test", again.data!!.getQueryParameter("email"))
    }
}
