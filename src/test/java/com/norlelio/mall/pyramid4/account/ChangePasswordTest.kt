/*
 * Drives the change-password flow through the UI. It starts on the Account tab, logs in and opens
 * the profile screen, then the change-password screen. It fills the three fields found by their
 * labels and presses the toolbar's update button. Success is read from two places: the stub
 * account's stored password must equal the stub hash of the new text, and the latest dialog must
 * report the update.
 */
package com.norlelio.mall.pyramid4.account

import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.leaveNoFirebaseApp
import com.norlelio.mall.pyramid4.settle
import com.norlelio.stubs.Pyramid4Stubs
import com.norlelio.stubs.Pyramid4StubsRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import com.norlelio.mall.pyramid4.tools.LoadingMenuButton

@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class ChangePasswordTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    @Test
    fun changePasswordFromMyProfile() {
        val activity = startOnAccountTab()
        logIn(activity, "+60123456789", "Leo12345")
        activity.shown<AccountFragment>().tapOn("Aisyah Tan")
        settle()
        activity.shown<MyProfileFragment>().tapOn("Change password")
        settle()

        val change = activity.shown<ChangePasswordFragment>()
        change.labelled("Current password").setText("Leo12345")
        change.labelled("New password (8 or more characters)").setText("Leo54321")
        change.labelled("Confirm new password").setText("Leo54321")
        settle(300)
        // The update button sits in the toolbar menu item's action view, so it is reached through
        // the menu and not through the fragment's own views.
        val update = change.find<Toolbar>(R.id.toolbar).menu.findItem(R.id.m_update).actionView!!
            .findViewById<LoadingMenuButton>(R.id.lmb_update)!!
        assertTrue(update.isEnabled)
        tap(update)
        settle()

        // The stub's accounts map is keyed by the number without its leading +, so the typed
        // "+60123456789" is looked up as "60123456789".
        assertEquals(Pyramid4Stubs.hash("Leo54321"), Pyramid4Stubs.accounts["60123456789"]!!.password)
        assertTrue(shownDialogText().contains("Password updated"))
    }
}
