/*
 * Toggles the e-mail and SMS switches on the Notifications screen and reads each change back from
 * the stub account's profile map. Both switches start on for the seeded member. Each click is
 * saved at once, without an update button.
 */
package com.norlelio.mall.pyramid4.account

import android.widget.CompoundButton
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.leaveNoFirebaseApp
import com.norlelio.mall.pyramid4.settle
import com.norlelio.stubs.Pyramid4Stubs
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
class NotificationsTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    @Test
    fun switchingEmailAndSmsOffIsStoredAndOnAgain() {
        val activity = startOnAccountTab()
        logIn(activity, "+60123456789", "Leo12345")
        activity.shown<AccountFragment>().tapOn("Aisyah Tan")
        settle()
        activity.shown<MyProfileFragment>().tapOn("Notifications")
        settle()

        val screen = activity.shown<NotificationSettingsFragment>()
        val email = screen.labelled("E-mail updates") as CompoundButton
        val sms = screen.labelled("SMS updates") as CompoundButton
        assertTrue(email.isChecked && sms.isChecked)
        // This one reference is read after every click, so the test relies on the stub updating
        // this map in place rather than replacing it.
        val profile = Pyramid4Stubs.accounts["60123456789"]!!.profile

        email.performClick()
        settle()
        // Off leaves no Pyramid mailing, and the malls' mailing alone is dropped too.
        assertEquals(emptyList<Any>(), profile["mailingLists"])
        sms.performClick()
        settle()
        // SMS off is stored as the boolean false, not as a missing key.
        assertEquals(false, profile["smsSubscription"])

        email.performClick()
        settle()
        // Switching e-mail back on restores both mailing lists, compared by name as a set.
        assertEquals(setOf("Sunway Malls", "Sunway Pyramid"), (profile["mailingLists"] as List<Map<String, Any?>>).map { it["name"] }.toSet())
        // The e-mail toggle leaves the SMS switch as it was.
        assertFalse(sms.isChecked)
    }
}
