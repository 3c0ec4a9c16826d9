/*
 * Covers the seeded member's profile screens: member card and QR, viewing and editing the profile,
 * the password, account deletion, signing out, interests and notification settings. The chain
 * starts the stubs, stores a stub login with LoggedIn, and sets a device id with DeviceId, all
 * before the activity launches. Each test enters through openMe, which waits for the content fetch
 * and the member's name. The member getter re-reads the stub record on every use, so asserts see
 * what the app last sent.
 */
package com.norlelio.mall.sunway.account

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.sunway.App
import com.norlelio.mall.sunway.LoggedIn
import com.norlelio.mall.sunway.MainActivity
import com.norlelio.mall.sunway.awaitContent
import com.norlelio.mall.sunway.data.SharedPreferences
import com.norlelio.mall.sunway.shownTexts
import com.norlelio.stubs.SunwayRecords
import com.norlelio.stubs.SunwayStubs
import com.norlelio.stubs.SunwayStubsRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The profile jobs and signing out, as the seeded member. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ProfileTest {
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SunwayStubsRule()).around(LoggedIn()).around(DeviceId()).around(rule)

    /**
     * getValue throws once the entry is gone, so after deleteAccount the stub members are checked
     * directly instead.
     */
    private val member get() = SunwayStubs.members.getValue("60123456789")

    private fun openMe() {
        rule.awaitContent()
        rule.tap("Me")
        rule.shows("Aisyah Tan")
    }

    /** Taps the index-th unset option field of Edit Profile and picks an option on the list it opens. */
    private fun pick(index: Int, option: String) {
        // The index counts only the fields still showing Select Option. After Salutation is set,
        // Ethnicity becomes 0 and State 1, which is why the second pick uses 1.
        rule.onAllNodesWithText("Select Option")[index].performScrollTo().performClick()
        rule.tap(option)
    }

    @Test
    fun memberCardOpensTheMemberQr() {
        // Two bookings are seeded, one PICK_UP and one RETURNED, and the screen must count one
        // active booking.
        SunwayRecords.bookings["60123456789"] = listOf("PICK_UP", "RETURNED").mapIndexed { i, status ->
            mutableMapOf<String, Any?>("id" to "b$i", "document_number" to "DOC$i", "mall_code" to "SWP", "rental_status" to status,
                "rental_item_name" to "Stroller Rental", "rental_item_code" to "STROLLER", "booking_time" to "2030-01-02T10:00:00+08:00")
        }.toMutableList()
        openMe()
        rule.shows("Member since 2023")
        // Reads the text right after the label. If the label is missing, indexOf gives -1, so the
        // first text on screen is read instead.
        rule.waitFor("one active booking") { shownTexts(rule).let { it.getOrNull(it.indexOf("My Booked Amenities") + 1) == "1" } }
        rule.tapIcon("QR Code")
        rule.shows("M100001")
    }

    @Test
    fun viewAndEditProfile() {
        openMe()
        rule.tap("My Profile")
        rule.shows("aisyah@mail.test")
        rule.shows("Female")  // the gender's title from the code list that arrives after the profile
        rule.tap("Edit")
        rule.type(0, "Aisyah Lim")
        rule.tap("Save")
        rule.tap("OK")
        // Waits for the stub record first, then for the screen to show the new name.
        rule.waitUntil(15_000) { member["name"] == "Aisyah Lim" }
        rule.shows("Aisyah Lim")
    }

    @Test
    fun editProfilePicksOptionsAndSetsTheIcOnlyOnce() {
        openMe()
        rule.tap("My Profile")
        rule.tap("Edit")
        pick(0, "Dr")  // Salutation (its label takes no taps)
        pick(1, "Selangor")  // State, after Ethnicity
        rule.shows("Dr")
        val fields = rule.onAllNodes(hasSetTextAction())
        val ic = (0 until fields.fetchSemanticsNodes().size)  // the first empty field: IC (the passport follows)
            .first { fields[it].fetchSemanticsNode().config[SemanticsProperties.EditableText].text.isEmpty() }
        // type counts text fields in the same semantics order as the search above, so ic addresses
        // the same field.
        rule.type(ic, "900501-10-1234")
        rule.tap("Save")
        rule.tap("OK")
        rule.waitUntil(15_000) { member["nric"] == "900501-10-1234" }
        // The salutation is stored as the code DR while shown as Dr, and the state is stored in
        // address3.
        assertEquals(listOf("DR", "Selangor"), listOf(member["salutation"], member["address3"]))
        rule.tap("Edit")
        rule.shows("Selangor")
        // Once saved, the IC field shows the value but is disabled.
        rule.onNode(hasText("900501-10-1234")).assertIsNotEnabled()
    }

    @Test
    fun changePasswordNeedsMatchingNewPasswordsAndTheRightCurrentOne() {
        openMe()
        rule.tap("My Profile")
        rule.tap("Reset Password")
        rule.type(0, "Wrong1234")
        rule.type(1, "Fresh2024")
        rule.type(2, "Fresh2025")
        // Next depends only on the new passwords matching; a wrong current password is caught only
        // after submitting.
        rule.onNodeWithText("Next", ignoreCase = true).assertIsNotEnabled()
        rule.type(2, "Fresh2024")
        rule.onNodeWithText("Next", ignoreCase = true).assertIsEnabled().performClick()
        rule.shows("The current password is wrong.")
        // The refused change must leave the stored hash of the old password in place.
        assertEquals(SunwayStubs.hash("Secret123"), member["password"])
    }

    @Test
    fun changePassword() {
        openMe()
        rule.tap("My Profile")
        rule.tap("Reset Password")
        rule.type(0, "Secret123")
        rule.type(1, "Fresh2024")
        rule.type(2, "Fresh2024")
        rule.tap("Next")
        rule.shows("Your password has been updated successfully.")
        assertEquals(SunwayStubs.hash("Fresh2024"), member["password"])
    }

    @Test
    fun deleteAccount() {
        openMe()
        rule.tap("My Profile")
        rule.tap("Delete Account")
        rule.type(0, "Delete")
        rule.onNodeWithText("DELETE ACCOUNT").assertIsNotEnabled()  // exactly "delete"
        rule.type(0, "delete")
        rule.onNodeWithText("DELETE ACCOUNT").performClick()  // the button, not the title
        // The dialog must be confirmed with Delete and then OK before the app returns to the login
        // entry.
        rule.tap("Delete")
        rule.tap("OK")
        rule.shows("LOGIN / SIGN UP")
        // The stub member must be gone and the stored login cleared.
        assertFalse("60123456789" in SunwayStubs.members)
        assertEquals(false, SharedPreferences.isLoggedIn)
    }

    @Test
    fun signOut() {
        openMe()
        rule.tap("My Profile")
        rule.tap("Sign Out")
        rule.tap("Yes")
        rule.shows("LOGIN / SIGN UP")
        assertEquals(false, SharedPreferences.isLoggedIn)
    }

    @Test
    fun editMyInterests() {
        openMe()
        rule.tap("My Interests")
        rule.tap("Kids")
        rule.tap("Save")
        rule.shows("Your interests have been updated successfully.")
        // The seeded interests FOOD and FASHION stay, and KIDS is appended after them.
        assertEquals(listOf("FOOD", "FASHION", "KIDS"), member["interest_group"])
    }

    @Test
    fun notificationSettings() {
        openMe()
        rule.tap("Notification Settings")
        rule.shows("SMS")
        rule.onAllNodes(isToggleable())[1].performClick()  // Push, SMS, then the mailing lists
        // Turning SMS off must reach the stub member as sms_subscription false.
        rule.waitUntil(15_000) { member["sms_subscription"] == false }
        rule.onAllNodes(isToggleable())[0].performClick()  // Push: CleverTap's profile property
        // The Push switch is checked through the CleverTap instance's MSG-push property; if there
        // is no instance, the wait times out.
        rule.waitUntil(15_000) { App.cleverTapInstance?.getProperty("MSG-push") == true }
    }
}
