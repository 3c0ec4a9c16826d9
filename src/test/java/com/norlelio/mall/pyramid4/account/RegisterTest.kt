/*
 * Registers a new member through the UI. An unregistered number goes through the phone screen, and
 * the form is filled by its labels with the SMS code the stub issued. The done screen comes next.
 * The account is checked in the stub, and the new name on the Account tab once the login dialog is
 * gone.
 */
package com.norlelio.mall.pyramid4.account

import android.widget.EditText
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.fragments
import com.norlelio.mall.pyramid4.leaveNoFirebaseApp
import com.norlelio.mall.pyramid4.settle
import com.norlelio.stubs.Pyramid4Stubs
import com.norlelio.stubs.Pyramid4StubsRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import com.norlelio.mall.pyramid4.login.LoginDoneFragment
import com.norlelio.mall.pyramid4.login.LoginPhoneFragment
import com.norlelio.mall.pyramid4.login.LoginRegistrationFragment

@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class RegisterTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    @Test
    fun registerANewAccountWithTheSmsCode() {
        val activity = startOnAccountTab()
        activity.shown<AccountFragment>().tapOn("Log in or register")
        settle()
        activity.shown<LoginPhoneFragment>().apply {
            find<EditText>(R.id.et_phone_number).setText("+60131222333")
            settle(300)
            tapOn("Verify")
        }
        settle()

        activity.shown<LoginRegistrationFragment>().apply {
            labelled("Name").setText("Nur Aina")
            labelled("E-mail").setText("nur.aina@mail.test")
            // The code is read from the stub's record for this number, so the test need not know
            // it in advance.
            labelled("SMS code").setText(Pyramid4Stubs.otps["60131222333"]!!.code)
            labelled("Password").setText("Aina2024")
            tapOn("Register")
        }
        // The done screen is looked up only after this longer settle.
        settle(3000)

        val member = Pyramid4Stubs.accounts["60131222333"]
        assertNotNull("the stub registered the number", member)
        assertEquals("Nur Aina", member!!.profile["name"])
        assertEquals("nur.aina@mail.test", member.profile["email"])
        activity.shown<LoginDoneFragment>().tapOn("Let's go")
        settle()
        // Let's go must remove the done fragment from the activity, not only hide it.
        assertNull("the login dialog is dismissed", fragments(activity).firstOrNull { it is LoginDoneFragment })
        // Registering also logs the member in, so the Account tab shows the new name on its
        // profile card.
        assertEquals("Nur Aina", activity.shown<AccountFragment>().find<TextView>(R.id.tv_name).text.toString())
    }
}
