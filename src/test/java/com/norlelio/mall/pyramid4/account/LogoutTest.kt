/*
 * Checks that logging out from the Account tab, once the dialog is confirmed, clears the stored
 * token. The tab must return to its logged-out layout: the login card shown, and the profile card
 * and the logout text gone.
 */
package com.norlelio.mall.pyramid4.account

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.leaveNoFirebaseApp
import com.norlelio.mall.pyramid4.settle
import com.norlelio.stubs.Pyramid4StubsRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.norlelio.mall.pyramid4.services.SharedPreferences

@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class LogoutTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    @Test
    fun logOutAfterConfirming() {
        val activity = startOnAccountTab()
        logIn(activity, "+60123456789", "Leo12345")
        activity.shown<AccountFragment>().tapOn("Logout")
        // Logout asks first; the positive button of the latest AlertDialog confirms it.
        settle(300)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()

        assertNull(SharedPreferences.token)
        // The fragment is looked up again after logout, since shown returns whichever fragment is
        // resumed now.
        val account = activity.shown<AccountFragment>()
        assertEquals(View.VISIBLE, account.find<View>(R.id.i_login_card).visibility)
        assertEquals(View.GONE, account.find<View>(R.id.i_profile_card).visibility)
        assertEquals(View.GONE, account.find<View>(R.id.tv_logout).visibility)
    }
}
