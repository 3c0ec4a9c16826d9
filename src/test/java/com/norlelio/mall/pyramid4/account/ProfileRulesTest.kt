/*
 * Checks the profile-edit screen's rules. A gender already set is locked, and ethnicity is chosen
 * on a separate list screen. A bad e-mail keeps update disabled, and leaving with unsaved edits
 * prompts first. editProfile logs in as the second seeded member and opens the edit screen. update
 * digs the toolbar button out of the menu item's action view each time it is needed.
 */
package com.norlelio.mall.pyramid4.account

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.browse.clickText
import com.norlelio.mall.pyramid4.browse.tapBackArrow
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
import org.robolectric.shadows.ShadowDialog

@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class ProfileRulesTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    private fun editProfile(): FragmentActivity {
        val activity = startOnAccountTab()
        logIn(activity, "+60198765432", "Ben12345")
        activity.shown<AccountFragment>().tapOn("Ben Lim")
        settle()
        activity.shown<MyProfileFragment>().tapOn("Edit profile")
        settle()
        return activity
    }

    private fun update(edit: ProfileEditFragment) =
        edit.find<Toolbar>(R.id.toolbar).menu.findItem(R.id.m_update).actionView!!.findViewById<LoadingMenuButton>(R.id.lmb_update)!!

    @Test
    fun ethnicityIsPickedFromItsListAndABadEmailBlocksTheUpdate() {
        val activity = editProfile()
        var edit = activity.shown<ProfileEditFragment>()
        assertFalse("a gender once set is locked", edit.find<View>(R.id.et_gender).isEnabled)
        tap(edit.find(R.id.et_ethnicity))
        settle()
        // Ethnicity opens the system-code list as its own screen; clicking an entry returns to the
        // edit screen.
        clickText(activity.shown<SystemCodeFragment>().requireView(), "Malay")
        // The edit screen is fetched again after returning from the list, not reused from before.
        edit = activity.shown<ProfileEditFragment>()
        assertEquals("Malay", edit.find<EditText>(R.id.et_ethnicity).text.toString())

        // An address with nothing after the @ fails validation.
        edit.find<EditText>(R.id.et_email).setText("ben@")
        settle(300)
        assertFalse(update(edit).isEnabled)
        edit.find<EditText>(R.id.et_email).setText("ben@mail.test")
        settle(300)
        assertTrue(update(edit).isEnabled)
        tap(update(edit))
        settle()
        val fields = Pyramid4Stubs.accounts["60198765432"]!!.profile["dynamicFieldLists"] as List<Map<String, Any?>>
        // The choice is saved in dynamicFieldLists under the name race, as the code MALAY rather
        // than the title Malay shown.
        assertEquals("MALAY", fields.first { it["name"] == "race" }["colValue"])
    }

    @Test
    fun leavingWithUnsavedChangesAsksFirst() {
        val activity = editProfile()
        activity.shown<ProfileEditFragment>().find<EditText>(R.id.et_name).setText("Benjamin Lim")
        settle(300)
        tapBackArrow(activity.shown<ProfileEditFragment>().requireView())
        assertTrue(shownDialogText().contains("Progress will be lost"))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertTrue(activity.shown<MyProfileFragment>().isResumed)
        // Confirming the leave sends nothing: the stub still has the seeded name, not the typed
        // one.
        assertEquals("Ben Lim", Pyramid4Stubs.accounts["60198765432"]!!.profile["name"])
    }
}
