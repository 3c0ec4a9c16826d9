/*
 * Robolectric tests of the Account tab's links against the pyramid4 stubs: each test starts on
 * that tab, taps entries by their text, then checks the fragment shown next or the intent the
 * shadow activity recorded instead of starting another app.
 */
package com.norlelio.mall.pyramid4.account

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.browse.tapBackArrow
import com.norlelio.mall.pyramid4.browse.texts
import com.norlelio.mall.pyramid4.leaveNoFirebaseApp
import com.norlelio.mall.pyramid4.services.SharedPreferences
import com.norlelio.mall.pyramid4.settle
import com.norlelio.stubs.Pyramid4StubsRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class AboutTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    @Test
    fun aboutTheMallOpensItsWebsiteDialsAndGoesBack() {
        // Each test starts from a fresh activity on the Account tab.
        val activity = startOnAccountTab()
        activity.shown<AccountFragment>().tapOn("About Sunway Pyramid")
        settle()
        val about = activity.shown<SunwayPyramidFragment>()
        about.tapOn("Website")
        // nextStartedActivity takes the oldest recorded intent off the queue, so each check reads
        // the intent from the tap just before it.
        assertEquals(Uri.parse("https://www.mall.example"), shadowOf(activity).nextStartedActivity.data)
        about.tapOn("Call us")
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // Only the scheme is checked, so the test holds whatever number the screen dials.
        assertEquals("tel", dial.data!!.scheme)
        tapBackArrow(about.requireView())
        assertTrue(activity.shown<AccountFragment>().isResumed)
    }

    @Test
    fun appInfoShowsTheVersionTheSessionAndTheServerStatus() {
        val activity = startOnAccountTab()
        // Logging in stores a token in SharedPreferences, which the app info check below expects
        // to see by its first 10 characters.
        logIn(activity, "+60123456789", "Leo12345")
        activity.shown<AccountFragment>().tapOn("App info")
        settle()
        val shown = texts(activity.shown<AppInfoFragment>().requireView())
        // Passing shown as the message prints every text on screen when the check fails.
        assertTrue(shown.toString(), "Version 5.8.0 Build #323" in shown && "OK" in shown)
        assertTrue(shown.toString(), SharedPreferences.token!!.substring(0, 10) in shown)
    }

    @Test
    fun termsAndPrivacyOpenTheirPages() {
        val activity = startOnAccountTab()
        val account = activity.shown<AccountFragment>()
        account.tapOn("Terms & Conditions")
        assertEquals(Uri.parse("https://www.shopping-centre.example/terms"), shadowOf(activity).nextStartedActivity.data)
        account.tapOn("Privacy notice")
        assertEquals(Uri.parse("https://www.mall-group.example/privacy-notice/"), shadowOf(activity).nextStartedActivity.data)
    }
}
