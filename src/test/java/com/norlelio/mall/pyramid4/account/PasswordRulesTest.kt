/*
 * Checks the change-password screen's local rules and the stub's refusal of a wrong current
 * password. The nested type helper fills all three fields by id and settles so the update button
 * can re-evaluate. Each call overwrites every field, so one case cannot leak into the next.
 */
package com.norlelio.mall.pyramid4.account

import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.leaveNoFirebaseApp
import com.norlelio.mall.pyramid4.settle
import com.norlelio.mall.pyramid4.tools.LoadingMenuButton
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
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class PasswordRulesTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    @Test
    fun aShortOrUnconfirmedPasswordIsBlockedAndAWrongCurrentOneRefused() {
        val activity = startOnAccountTab()
        logIn(activity, "+60123456789", "Leo12345")
        activity.shown<AccountFragment>().tapOn("Aisyah Tan")
        settle()
        activity.shown<MyProfileFragment>().tapOn("Change password")
        settle()
        val change = activity.shown<ChangePasswordFragment>()
        val update = change.find<Toolbar>(R.id.toolbar).menu.findItem(R.id.m_update).actionView!!
            .findViewById<LoadingMenuButton>(R.id.lmb_update)!!
        fun type(current: String, new: String, confirm: String) {
            change.find<EditText>(R.id.et_password).setText(current)
            change.find<EditText>(R.id.et_new_password).setText(new)
            change.find<EditText>(R.id.et_confirm_password).setText(confirm)
            settle(300)
        }
        // Six characters, under the minimum of 8 named in the new-password field's hint.
        type("Leo12345", "Leo543", "Leo543")
        assertFalse("under 8 characters", update.isEnabled)
        type("Leo12345", "Leo54321", "Leo54322")
        assertFalse("confirmation differs", update.isEnabled)
        // A wrong current password passes the local rules, so the button enables and only the stub
        // can refuse it.
        type("Leo99999", "Leo54321", "Leo54321")
        assertTrue(update.isEnabled)
        tap(update)
        settle()
        // The refusal comes as a toast, and the stored password still equals the stub hash of the
        // old one.
        assertEquals("The current password is wrong.", ShadowToast.getTextOfLatestToast())
        assertEquals(Pyramid4Stubs.hash("Leo12345"), Pyramid4Stubs.accounts["60123456789"]!!.password)
    }
}
