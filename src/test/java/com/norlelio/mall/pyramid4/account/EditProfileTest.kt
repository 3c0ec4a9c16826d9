/*
 * Checks that editing the e-mail on the profile-edit screen reaches the stub account. It also
 * holds shownDialogText, which the other account tests use to read the latest dialog. The test
 * logs in as the second seeded member, walks Account tab, profile and edit profile, fills two
 * fields and presses the toolbar update button.
 */
package com.norlelio.mall.pyramid4.account

import android.view.View
import android.widget.EditText
import android.widget.TextView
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
import org.robolectric.shadows.ShadowDialog
import com.norlelio.mall.pyramid4.tools.LoadingMenuButton

@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class EditProfileTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    @Test
    fun editNameAndEmailFromMyProfile() {
        val activity = startOnAccountTab()
        logIn(activity, "+60198765432", "Ben12345")
        activity.shown<AccountFragment>().tapOn("Ben Lim")
        settle()
        activity.shown<MyProfileFragment>().tapOn("Edit profile")
        settle()

        val edit = activity.shown<ProfileEditFragment>()
        // The name is set to the text the Account tab already showed for this member, so only the
        // e-mail really changes.
        edit.labelled("Name").setText("Ben Lim")
        edit.labelled("E-mail").setText("ben.lim@mail.test")
        settle(300)
        val update = edit.find<Toolbar>(R.id.toolbar).menu.findItem(R.id.m_update).actionView!!
            .findViewById<LoadingMenuButton>(R.id.lmb_update)!!
        assertTrue(update.isEnabled)
        tap(update)
        settle()

        val profile = Pyramid4Stubs.accounts["60198765432"]!!.profile
        assertEquals("Ben Lim", profile["name"])
        assertEquals("ben.lim@mail.test", profile["email"])
        assertTrue(shownDialogText().contains("Profile updated"))
    }
}

/** The texts of the latest dialog (an alert's title and message). */
internal fun shownDialogText(): String {
    // Walks the tree depth first and keeps each TextView's text (buttons and fields extend
    // TextView); ViewGroups are recursed into, and any other view adds nothing. Visibility is not
    // checked.
    fun texts(v: View): List<String> = (v as? TextView)?.let { listOf(it.text.toString()) }
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()
    // A missing dialog fails here with a NullPointerException. Texts are joined one per line, so
    // callers match with contains.
    return texts(ShadowDialog.getLatestDialog()!!.window!!.decorView).joinToString("\n")
}
