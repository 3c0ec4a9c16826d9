/*
 * Robolectric tests of the Leo Cubs pages, which list, add and edit a member's children, checked
 * against the cubs list of the stub account 60123456789. The helpers find a
 * LeoCubDetailsFragment's edit texts by their hint, type into them and settle.
 * pickBirthdayAndGender fills the date through pickDay and the gender through a SystemCodeFragment
 * choice list. The Add button's enabled state shows which combinations of fields the page accepts.
 */
package com.norlelio.mall.pyramid4.amenities

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.MainActivity
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.account.SystemCodeFragment
import com.norlelio.mall.pyramid4.leaveNoFirebaseApp
import com.norlelio.mall.pyramid4.mall.HomeFragment
import com.norlelio.mall.pyramid4.mall.LeoCubDetailsFragment
import com.norlelio.mall.pyramid4.mall.LeoCubsFragment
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

@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class LeoCubsTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    /**
     * A getter, so each read sees what the app has stored so far.
     */
    private val cubs get() = Pyramid4Stubs.accounts["60123456789"]!!.cubs

    private fun openLeoCubs(activity: MainActivity): LeoCubsFragment {
        shown<HomeFragment>(activity).click(R.id.btn_leo_cubs)
        return shown(activity)
    }

    private fun openAdd(activity: MainActivity): LeoCubDetailsFragment {
        clickText(openLeoCubs(activity).requireView(), "Add a child")
        return shown(activity)
    }

    /**
     * The hint identifies the field; single throws if no EditText, or more than one, has that
     * hint.
     */
    private fun LeoCubDetailsFragment.field(hint: String) = all(requireView()).filterIsInstance<EditText>().single { it.hint?.toString() == hint }

    private fun LeoCubDetailsFragment.type(hint: String, text: String) {
        field(hint).setText(text)
        // settle(300) follows each edit so the page reacts to the text before the next step.
        settle(300)
    }

    /** Picks the latest day the birthday picker allows in the month it opens on (13 years back), and a gender. */
    private fun pickBirthdayAndGender(activity: MainActivity, details: LeoCubDetailsFragment, gender: String) {
        // Tapping the field opens the date picker.
        tap(details.field("Date of birth"))
        // days.last() is the latest day offered in the month the picker opens on.
        pickDay(activity) { days -> days.last() }
        tap(details.field("Gender"))
        clickText(shown<SystemCodeFragment>(activity).requireView(), gender)
    }

    private fun addButton(details: LeoCubDetailsFragment) = details.requireView().findViewById<View>(R.id.btn_add)!!

    @Test
    fun leoCubsListTheMembersChildren() {
        val activity = startApp()
        openLeoCubs(activity)
        assertTrue(texts(activity).toString(), "Adam Tan" in texts(activity))
    }

    @Test
    fun addingALeoCubStoresTheChildAndListsIt() {
        val activity = startApp()
        val details = openAdd(activity)
        details.type("Name", "Sara Tan")
        details.type("NRIC (optional, 12 characters)", "150601141234")
        pickBirthdayAndGender(activity, details, "Female")
        clickText(details.requireView(), "Add")

        // single fails if the child was stored twice or not at all.
        val sara = cubs.single { it["name"] == "Sara Tan" }
        assertEquals("150601141234", sara["nric"])
        // The choice "Female" is stored as "F".
        assertEquals("F", sara["gender"])
        assertTrue("back on the list", shown<LeoCubsFragment>(activity).isResumed)
        waitFor { "Sara Tan" in texts(activity) }
    }

    @Test
    fun addNeedsANameANricOfNoneOrTwelveCharactersABirthdayAndAGender() {
        val activity = startApp()
        val details = openAdd(activity)
        pickBirthdayAndGender(activity, details, "Male")
        assertFalse("a name is needed", addButton(details).isEnabled)
        details.type("Name", "Omar Tan")
        // Eleven characters, one short of an NRIC.
        details.type("NRIC (optional, 12 characters)", "15060114123")
        assertFalse("11 characters are not an NRIC", addButton(details).isEnabled)
        // Clearing the NRIC re-enables Add; the child is then stored with an empty nric.
        details.type("NRIC (optional, 12 characters)", "")
        assertTrue("no NRIC is allowed", addButton(details).isEnabled)
        clickText(details.requireView(), "Add")
        assertEquals("", cubs.single { it["name"] == "Omar Tan" }["nric"])
    }

    @Test
    fun editingALeoCubUpdatesTheChild() {
        val activity = startApp()
        // Adam Tan is the seeded child, whose card number LC20000001 is used to find him after the
        // edit.
        clickText(openLeoCubs(activity).requireView(), "Adam Tan")
        val details = shown<LeoCubDetailsFragment>(activity)
        details.type("Name", "Adam Tan Jr")
        tap(details.field("Gender"))
        clickText(shown<SystemCodeFragment>(activity).requireView(), "Male")
        // The update button sits in the toolbar menu item's action view, not in the page layout,
        // so it is reached through the menu.
        details.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.m_update).actionView!!
            .findViewById<LoadingMenuButton>(R.id.lmb_update)!!.let(::tap)
        assertEquals("Adam Tan Jr", cubs.single { it["cardNo"] == "LC20000001" }["name"])
    }
}
