/*
 * Tests phone-and-password login and holds the UI helpers that most account tests share.
 * startOnAccountTab builds MainActivity, skips the onboarding if it shows, and selects the Account
 * tab. logIn must follow it while nobody is logged in; it drives the login card, then the phone
 * screen, then the password screen. shown, find and labelled throw an AssertionError naming what
 * is missing, so a broken flow fails at the step that broke. tapOn sends real touch events, while
 * tap calls performClick directly.
 */
package com.norlelio.mall.pyramid4.account

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.MainActivity
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.amenities.all
import com.norlelio.mall.pyramid4.fragments
import com.norlelio.mall.pyramid4.leaveNoFirebaseApp
import com.norlelio.mall.pyramid4.likeOnADevice
import com.norlelio.mall.pyramid4.login.LoginPasswordFragment
import com.norlelio.mall.pyramid4.login.LoginPhoneFragment
import com.norlelio.mall.pyramid4.onboarding.OnBoardingFragment
import com.norlelio.mall.pyramid4.services.SharedPreferences
import com.norlelio.mall.pyramid4.settle
import com.norlelio.stubs.Pyramid4StubsRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class LoginTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    @Test
    fun logInWithPhoneAndPasswordFromTheAccountTab() {
        val activity = startOnAccountTab()
        logIn(activity, "+60123456789", "Leo12345")

        assertNull("the login dialog is dismissed", fragments(activity).firstOrNull { it is LoginPasswordFragment })
        val account = activity.shown<AccountFragment>()
        assertEquals(View.VISIBLE, account.find<View>(R.id.i_profile_card).visibility)
        assertEquals(View.GONE, account.find<View>(R.id.i_login_card).visibility)
        assertEquals("Aisyah Tan", account.find<TextView>(R.id.tv_name).text.toString())
        // Login stores the member id in SharedPreferences; MemberQrTest expects the same value
        // under the QR code.
        assertEquals("100001", SharedPreferences.memberId)
    }

    @Test
    fun aWrongPasswordOrNumberIsRefused() {
        val activity = startOnAccountTab()
        activity.shown<AccountFragment>().tapOn("Log in or register")
        settle()
        val phone = activity.shown<LoginPhoneFragment>()
        // Too short a number keeps Verify disabled.
        phone.find<EditText>(R.id.et_phone_number).setText("+6012")
        settle(300)
        assertFalse(phone.find<View>(R.id.btn_verify).isEnabled)
        phone.find<EditText>(R.id.et_phone_number).setText("+60123456789")
        settle(300)
        assertTrue(phone.find<View>(R.id.btn_verify).isEnabled)
        phone.tapOn("Verify")
        settle()

        val password = activity.shown<LoginPasswordFragment>()
        assertFalse("an empty password can't be sent", password.find<View>(R.id.btn_sign_in).isEnabled)
        password.labelled("Password").setText("Leo99999")
        settle(300)
        password.tapOn("Sign in")
        settle()

        // A refused login is reported only by toast: the password screen stays resumed and no
        // token is stored.
        assertEquals("Invalid mobile number or password.", ShadowToast.getTextOfLatestToast())
        assertTrue("the password screen stays", password.isResumed)
        assertNull(SharedPreferences.token)

        // Forgot password opens the reset page for the number entered, its "+" kept.
        password.tapOn("Forgot password?")
        // Forgot password starts another activity. Its Intent data is a URI whose username
        // parameter keeps the leading +, unlike the stub's account keys.
        val reset = shadowOf(activity).nextStartedActivity.data!!
        assertEquals("+60123456789", reset.getQueryParameter("username"))
    }
}

/** Starts the app, lets the onboarding be skipped and opens the Account tab. */
internal fun startOnAccountTab(): FragmentActivity {
    // Runs before the activity is built, so whatever it sets up is in place when MainActivity is
    // created.
    likeOnADevice()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    settle()
    // The onboarding screen may be absent, so every step is null-safe; when it is present, its
    // skip button is clicked directly.
    fragments(activity).firstOrNull { it is OnBoardingFragment }?.requireView()?.findViewById<View>(R.id.btn_skip)?.performClick()
    // Setting selectedItemId runs the BottomNavigationView's own selection listener, as a tap on
    // the tab would.
    activity.findViewById<BottomNavigationView>(R.id.bnv_tabs)!!.selectedItemId = R.id.m_account
    settle()
    return activity
}

/** Logs in through the Account tab's login card, the phone screen and the password screen. */
internal fun logIn(activity: FragmentActivity, phoneNumber: String, password: String) {
    activity.shown<AccountFragment>().tapOn("Log in or register")
    settle()
    activity.shown<LoginPhoneFragment>().apply {
        find<EditText>(R.id.et_phone_number).setText(phoneNumber)
        // Verify only enables once a long enough number is in the field, so the settle comes
        // before the tap.
        settle(300)
        tapOn("Verify")
    }
    settle()
    activity.shown<LoginPasswordFragment>().apply {
        labelled("Password").setText(password)
        settle(300)
        tapOn("Sign in")
    }
    // This longer settle lets sign-in and the closing of the login dialog finish before callers
    // look at the Account tab.
    settle(2500)
}

/**
 * Takes the last resumed fragment of type F, so when two of one type are stacked the top one wins;
 * anything else fails with the type's name.
 */
internal inline fun <reified F : Fragment> FragmentActivity.shown(): F =
    fragments(this).lastOrNull { it is F && it.isResumed } as F? ?: throw AssertionError("${F::class.simpleName} is not shown")

/**
 * A missing view fails with the id's resource entry name, such as iv_qr; requireView throws first
 * if the fragment has no view.
 */
internal fun <V : View> Fragment.find(id: Int): V =
    requireView().findViewById(id) ?: throw AssertionError("${this::class.simpleName} shows no ${resources.getResourceEntryName(id)}")

/** Clicks [view], or its first descendant with a click listener (LoadingButton/LoadingMenuButton pass theirs on). */
internal fun tap(view: View) {
    // Depth first: the view itself if it has a listener, else the first listening descendant in
    // child order.
    fun clickable(v: View): View? = if (v.hasOnClickListeners()) v else (v as? ViewGroup)?.children?.firstNotNullOfOrNull { clickable(it) }
    assertNotNull("something to click in $view", clickable(view))
    clickable(view)!!.performClick()
}

/** Touches the middle of the shown text [text] (a control's, or a label's lying over its card) as a finger would. */
internal fun Fragment.tapOn(text: String) {
    val shown = all(requireView()).filter { it.isShown }.filterIsInstance<TextView>().filter { it.text.toString() == text }
    // Among exact matches, one with a click listener wins; otherwise the first in tree order
    // receives the touch, and normal dispatch passes it on.
    val view = shown.firstOrNull { it.hasOnClickListeners() } ?: shown.firstOrNull() ?: throw AssertionError("\"$text\" is not shown")
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        // The event is placed at the view's centre in window coordinates and dispatched from the
        // root. Down and up share one time, so together they make a tap, not a long press.
        val event = MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
        view.rootView.dispatchTouchEvent(event)
        event.recycle()
    }
    // The click from the up event is posted, not run at once, so the main looper is drained for it
    // to happen.
    shadowOf(Looper.getMainLooper()).idle()
}

/** The shown view labelled [word]: its text, or a field's hint. */
internal fun Fragment.labelled(word: String): TextView =
    all(requireView()).filter { it.isShown }.filterIsInstance<TextView>().firstOrNull { (if (it is EditText) it.hint else it.text)?.toString() == word }
        ?: throw AssertionError("nothing labelled \"$word\"")
