/*
 * Walks the account flows from a logged-out start: log in with phone and password, sign up with an
 * OTP, reset a forgotten password, and leave as a guest. The chain starts the stubs, clears the
 * preferences with LoggedOut, then launches the activity. openLogin takes the seeded number
 * 0123456789 to the password screen. OTPs are read from the stub with otpFor rather than an SMS.
 * Outcomes are checked on screen and in SunwayStubs or SharedPreferences.
 */
package com.norlelio.mall.sunway.account

import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.sunway.MainActivity
import com.norlelio.mall.sunway.awaitContent
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.SharedPreferences
import com.norlelio.mall.sunway.shownTexts
import com.norlelio.stubs.SunwayStubs
import com.norlelio.stubs.SunwayStubsRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The account jobs: log in, sign up, forgot password, guest, sign out. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class LoginTest {
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SunwayStubsRule()).around(LoggedOut()).around(rule)

    private fun openLogin() {
        rule.awaitContent()
        rule.tap("Me")
        rule.tap("LOGIN / SIGN UP")
        rule.tap("Existing Member? Login")
        rule.type(0, "0123456789")
        rule.tap("Next")
        // Next's answer comes back asynchronously, so this waits for a text starting with Log in
        // for before the password is typed.
        rule.waitUntil(15_000) { shownTexts(rule).any { it.startsWith("Log in for") } }
    }

    @Test
    fun logInWithMobileAndPasswordAndStayLoggedInAfterRestart() {
        openLogin()
        rule.type(0, "Secret123")
        rule.tap("Login")
        rule.shows("Aisyah Tan")
        rule.shows("Member since 2023")
        // a restart: what the process held in memory is gone, the new launch reads the stored login back
        Repository.resetUserData()
        rule.activityRule.scenario.recreate()
        // After recreate the Me tab must show the member again, which only the stored login can
        // supply.
        rule.tap("Me")
        rule.shows("Aisyah Tan")
    }

    @Test
    fun signUpWithMobileOtpAndDetails() {
        rule.awaitContent()
        rule.tap("Me")
        rule.tap("LOGIN / SIGN UP")
        rule.tap("Sign Up")
        // Typed in local form; the stub keys its OTPs by the 60-prefixed digits, hence 60198765432
        // below.
        rule.type(0, "0198765432")
        rule.tap("Next")
        rule.shows("Resend OTP")
        rule.type(0, otpFor("60198765432"))
        rule.tap("Next")
        rule.shows("Hi! What's your name?")
        rule.type(0, "Nur Iman")
        rule.tap("Next")
        rule.shows("And your email?")
        rule.type(0, "iman@mail.test")
        rule.tap("Next")
        rule.tap("e.g. 14/03/1990")
        rule.tap("OK")
        rule.tap("Next")
        rule.tap("Female")
        rule.tap("Next")
        rule.tap("Sunway Velocity Mall")
        rule.tap("Next")
        rule.shows("What are your interests?")
        rule.tap("Kids")
        rule.tap("Movies")
        rule.tap("Next")
        rule.type(0, "Passw0rd!")
        rule.type(1, "Passw0rd!")
        rule.tap("Next")
        rule.shows("Review terms & conditions")
        // onNode needs exactly one match, so the terms checkbox must be the only toggleable node
        // on this step.
        rule.onNode(isToggleable()).performClick()
        rule.tap("Next")
        rule.shows("Your sign up was successful")
        rule.tap("Great !")
        rule.tap("Me")
        rule.shows("Nur Iman")
        val member = SunwayStubs.members.getValue("60198765432")
        // The stub stores the gender as F, the interests upper-cased in the order tapped, and the
        // password as SunwayStubs.hash of the typed value.
        assertEquals(listOf("iman@mail.test", "F", listOf("KIDS", "MOVIES"), SunwayStubs.hash("Passw0rd!")),
            listOf(member["email"], member["gender"], member["interest_group"], member["password"]))
        assertEquals(true, SharedPreferences.isLoggedIn)
    }

    @Test
    fun resetForgottenPasswordThenLogInWithIt() {
        openLogin()
        rule.tap("Forgot Password")
        // Next sends an OTP to the number already entered, and OK closes the notice before the
        // code is typed.
        rule.tap("Next")
        rule.tap("OK")
        rule.type(0, otpFor("60123456789"))
        rule.tap("Next")
        rule.type(0, "NewPass99")
        rule.type(1, "NewPass99")
        rule.tap("Next")
        rule.shows("Password reset successful")
        rule.tap("OK")
        // After the reset the password screen returns with the phone kept, so only the new
        // password is typed.
        rule.type(0, "NewPass99")
        rule.tap("Login")
        rule.tap("Me")
        rule.shows("Aisyah Tan")
    }

    @Test
    fun browseAsGuest() {
        rule.awaitContent()
        rule.tap("Me")
        rule.tap("LOGIN / SIGN UP")
        rule.tap("Maybe later")
        // Waits for the welcome screen to close, so the next check sees the Me screen behind it.
        rule.waitFor("welcome closed") { "Maybe later" !in shownTexts(rule) }
        rule.shows("LOGIN / SIGN UP")
        assertEquals(false, SharedPreferences.isLoggedIn)
    }
}
