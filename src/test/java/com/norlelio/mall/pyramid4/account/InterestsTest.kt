/*
 * Exercises the My interests screen: its five rows, which of them show a check, and how choices
 * are saved or abandoned. Each test gets there through interests(), which logs in as the first
 * seeded member and walks Account tab, profile and My interests. What the screen shows is read
 * from each row's check mark. What was saved is read back from the stub's interestGroupLists,
 * whose entries store codes such as KIDS, not the titles shown.
 */
package com.norlelio.mall.pyramid4.account

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class InterestsTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    private fun interests(): FragmentActivity {
        val activity = startOnAccountTab()
        logIn(activity, "+60123456789", "Leo12345")
        activity.shown<AccountFragment>().tapOn("Aisyah Tan")
        settle()
        activity.shown<MyProfileFragment>().tapOn("My interests")
        settle()
        return activity
    }

    /** The titles of the rows that show their check mark. */
    private fun checked(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
        .filter { it.findViewById<View>(R.id.iv_check)!!.visibility == View.VISIBLE }
        .map { it.findViewById<TextView>(R.id.tv_title)!!.text.toString() }.toSet()

    /**
     * Returns codes, not titles; callers compare them as sets, so their order does not matter.
     */
    private fun storedInterests() =
        (Pyramid4Stubs.accounts["60123456789"]!!.profile["interestGroupLists"] as List<Map<String, Any?>>).map { it["name"] }

    @Test
    fun chooseInterestsFromMyProfile() {
        val activity = interests()
        val screen = activity.shown<MyInterestsFragment>()
        val list = screen.find<RecyclerView>(R.id.rv_system_codes)
        assertEquals(5, list.adapter!!.itemCount)
        // The seeded member starts with these two, stored as FOOD and KIDS, which the last test
        // expects to find untouched.
        assertEquals(setOf("Food & Beverages", "Kids & Family"), checked(list))
        clickText(list, "Fashion")
        clickText(list, "Food & Beverages")
        // Each click toggles one row: Fashion is added and Food & Beverages removed, while Kids &
        // Family stays checked.
        assertEquals(setOf("Fashion", "Kids & Family"), checked(list))
        tap(screen.find<Toolbar>(R.id.toolbar).menu.findItem(R.id.m_update).actionView!!.findViewById<LoadingMenuButton>(R.id.lmb_update)!!)
        settle()

        // After the save, FOOD is gone and FASHION is stored beside KIDS.
        assertEquals(setOf("KIDS", "FASHION"), storedInterests().toSet())
        assertTrue(shownDialogText().contains("Interest updated"))
    }

    @Test
    fun aSaveThatFailsLeavesTheChoicesUnsaved() {
        val activity = interests()
        val screen = activity.shown<MyInterestsFragment>()
        clickText(screen.find(R.id.rv_system_codes), "Movies")
        // With the stubs stopped the save fails. The Movies choice must then still count as
        // unsaved, which the back arrow shows by asking before leaving.
        Pyramid4Stubs.stop() // the phone is offline
        tap(screen.find<Toolbar>(R.id.toolbar).menu.findItem(R.id.m_update).actionView!!.findViewById<LoadingMenuButton>(R.id.lmb_update)!!)
        settle()
        tapBackArrow(screen.requireView())
        assertTrue(shownDialogText().contains("Progress will be lost"))
    }

    @Test
    fun leavingWithUnsavedChoicesAsksFirst() {
        val activity = interests()
        clickText(activity.shown<MyInterestsFragment>().find(R.id.rv_system_codes), "Movies")
        tapBackArrow(activity.shown<MyInterestsFragment>().requireView())
        assertTrue(shownDialogText().contains("Progress will be lost"))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
        // Negative keeps the screen with the choice still pending, which is why the second back
        // tap asks again.
        assertTrue("No keeps the choices on screen", activity.shown<MyInterestsFragment>().isResumed)

        tapBackArrow(activity.shown<MyInterestsFragment>().requireView())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertTrue(activity.shown<MyProfileFragment>().isResumed)
        // Confirming the leave discards the Movies choice: the stub still holds the seeded codes.
        assertEquals("nothing was sent", setOf("FOOD", "KIDS"), storedInterests().toSet())
    }
}
