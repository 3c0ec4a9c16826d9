/*
 * Checks how the account flows refuse bad input from a logged-out start. It covers a malformed or
 * unknown phone, a wrong password, a registered number on sign-up, a wrong OTP and the
 * new-password rules. The chain starts the stubs, clears the stored login with LoggedOut, and only
 * then launches the activity, because the app reads its preferences at launch. Each test enters
 * through welcome, which waits for the first content fetch and then taps through Me to the chosen
 * welcome button.
 */
package com.norlelio.mall.sunway.account

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.sunway.MainActivity
import com.norlelio.mall.sunway.awaitContent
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

/** The rules the account jobs rest on: phone validation, wrong password, OTP errors, password rules. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AccountRulesTest {
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * LoggedOut sits between the stubs and the activity, so the preferences are cleared before the
     * app starts.
     */
    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SunwayStubsRule()).around(LoggedOut()).around(rule)

    private fun welcome(button: String) {
        rule.awaitContent()
        rule.tap("Me")
        rule.tap("LOGIN / SIGN UP")
        rule.tap(button)
    }

    @Test
    fun invalidNumberKeepsNextOffAndUnknownNumberOffersSignUp() {
        welcome("Existing Member? Login")
        // 01234 is not accepted as a number, so Next stays disabled. A well-formed number the stub
        // does not know is refused only after Next.
        rule.type(0, "01234")
        rule.onNodeWithText("Next", ignoreCase = true).assertIsNotEnabled()
        rule.type(0, "0171234567")
        rule.tap("Next")
        rule.shows("Phone number not found")
        rule.tap("Sign Up")
        rule.shows("Please sign up with your mobile number")
        rule.onNodeWithText("Next", ignoreCase = true).assertIsEnabled()
    }

    @Test
    fun wrongPasswordIsRefused() {
        welcome("Existing Member? Login")
        rule.type(0, "0123456789")
        rule.tap("Next")
        rule.type(0, "Wrong1234")
        rule.tap("Login")
        rule.shows("The mobile number or password is wrong.")
        assertEquals(false, SharedPreferences.isLoggedIn)
    }

    @Test
    fun signUpRefusesARegisteredNumberAndAWrongOtp() {
        welcome("Sign Up")
        rule.type(0, "0123456789")
        rule.tap("Next")
        rule.shows("Number Already In Used")
        rule.tap("OK")
        rule.type(0, "0198765432")
        rule.tap("Next")
        rule.shows("Resend OTP")
        // Picks a code that differs from the one the stub sent: 111111 if the sent code is 000000,
        // otherwise 000000.
        val wrong = if (otpFor("60198765432") == "000000") "111111" else "000000"
        rule.type(0, wrong)
        rule.tap("Next")
        rule.shows("The code is wrong or has expired.")
        // The wrong code must stop the flow before the name step.
        assertEquals(false, "Hi! What's your name?" in shownTexts(rule))
    }

    @Test
    fun newPasswordNeedsEightCharactersTwice() {
        welcome("Existing Member? Login")
        rule.type(0, "0123456789")
        rule.tap("Next")
        rule.tap("Forgot Password")
        // Next sends an OTP to the number already entered, and OK closes the notice before the
        // code is typed.
        rule.tap("Next")
        rule.tap("OK")
        rule.type(0, otpFor("60123456789"))
        rule.tap("Next")
        // Both fields hold short, so the length message shows. Then two different long values give
        // the mismatch message. Only two equal values of at least eight characters enable Next.
        rule.type(0, "short")
        rule.type(1, "short")
        rule.shows("Minimum 8 characters. Please check.")
        rule.onNodeWithText("Next", ignoreCase = true).assertIsNotEnabled()
        rule.type(0, "LongEnough1")
        rule.type(1, "LongEnough2")
        rule.shows("Passwords do not match. Please check.")
        rule.onNodeWithText("Next", ignoreCase = true).assertIsNotEnabled()
        rule.type(1, "LongEnough1")
        rule.onNodeWithText("Next", ignoreCase = true).assertIsEnabled()
    }
}
