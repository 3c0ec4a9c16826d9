/*
 * Tests the shared helpers directly, without launching an activity. It covers phone and e-mail
 * checks, phone and date formats, and the CRM login path from request through error text and saved
 * login state. login() calls CRMLoginAPI with a fixed number against the stub server. It then
 * pumps the main looper until the callback delivers an Outcome, so results can be asserted
 * synchronously.
 */
package com.norlelio.mall.sunway.data

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.FirebaseApp
import com.norlelio.mall.sunway.data.manager_crm.CRMManager
import com.norlelio.mall.sunway.data.manager_crm.apis.auth.CRMLoginAPI
import com.norlelio.mall.sunway.utils.formatNumberE164
import com.norlelio.mall.sunway.utils.formatNumberRFC3966
import com.norlelio.mall.sunway.utils.formattedDateMonth
import com.norlelio.mall.sunway.utils.formattedRelativeDate
import com.norlelio.mall.sunway.utils.isNumberValid
import com.norlelio.mall.sunway.utils.isValidEmail
import com.norlelio.mall.sunway.utils.phoneNumber
import com.norlelio.stubs.SunwayStubs
import com.norlelio.stubs.SunwayStubsRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.OffsetDateTime

/** The rules that sunway's shared layer holds for the jobs: input checks, formats, errors and the login state. */
@RunWith(AndroidJUnit4::class)
class SharedLayerTest {
    @get:Rule
    val stubs = SunwayStubsRule()

    private fun login(password: String): Outcome {
        // as at the app's start: Firebase and Repository exist before any request
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
        var outcome: Outcome? = null
        CRMLoginAPI.request("+60123456789", password) { outcome = it }
        // Polls for up to 10 seconds, idling the paused main looper on each pass so callbacks
        // posted to it run. The 20 ms sleep leaves time for the request to progress between
        // passes.
        val end = System.currentTimeMillis() + 10_000
        while (outcome == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Fails with a NullPointerException if no outcome arrived within the time limit.
        return outcome!!
    }

    @Test
    fun phoneNumbersAreCheckedAndFormattedForTheCountry() {
        assertTrue(isNumberValid("012-345 6789", "MY"))
        assertFalse(isNumberValid("12345", "MY"))
        // The local form 0123456789 parses for MY and becomes +60123456789 in E.164.
        val number = phoneNumber("0123456789", "MY")!!
        assertEquals("+60123456789", formatNumberE164(number))
        // The RFC 3966 form is dash-separated, with no tel: prefix.
        assertEquals("+60-12-345-6789", number.formatNumberRFC3966())
    }

    @Test
    fun emailAddressesAreChecked() {
        assertTrue("aisyah@mail.test".isValidEmail())
        assertFalse("aisyah@".isValidEmail())
        assertFalse("".isValidEmail())
    }

    @Test
    fun datesAreShownAsDayMonthAndAsTimeFromNow() {
        assertEquals("1 May", OffsetDateTime.parse("2024-05-01T12:00:00+08:00").formattedDateMonth)
        // The extra minute keeps the gap above 2 days while time passes between this now() and the
        // formatter's own.
        assertEquals("2 days", OffsetDateTime.now().plusDays(2).plusMinutes(1).formattedRelativeDate)
        assertEquals("3 hours", OffsetDateTime.now().minusHours(3).minusMinutes(1).formattedRelativeDate)
    }

    @Test
    fun anErrorBodyBecomesTheTitleAndMessageShown() {
        // The cast fails the test if the wrong password yields a Success.
        val failure = login("wrong") as Outcome.Failure
        assertEquals("Login failed", failure.title)
        assertEquals("The mobile number or password is wrong.", failure.message)
        // Comparing with == true lets the check also pass when isLoggedIn is null.
        assertFalse(SharedPreferences.isLoggedIn == true)
    }

    @Test
    fun theLoginStateIsSavedAndReadBack() {
        assertTrue(login("Secret123") is Outcome.Success)
        // Clears the in-memory state, so the asserted values can only come from what loadLoginData
        // reads back.
        Repository.isLoggedIn.value = false
        Repository.memberId.value = null
        CRMManager.loadLoginData()
        assertEquals(true, Repository.isLoggedIn.value)
        assertEquals("M100001", Repository.memberId.value)
        // The saved member id must equal the stub member's member_id.
        assertEquals(SunwayStubs.members.getValue("60123456789")["member_id"], SharedPreferences.memberId)
    }
}
