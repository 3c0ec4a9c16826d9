/*
 * Checks that the registration form stays blocked until every field, the SMS code included, is
 * filled. It also checks that the stub refuses a wrong code. An unregistered number on the phone
 * screen leads to the registration form instead of the password screen.
 */
package com.norlelio.mall.pyramid4.account

import android.view.View
import android.widget.EditText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.leaveNoFirebaseApp
import com.norlelio.mall.pyramid4.login.LoginPhoneFragment
import com.norlelio.mall.pyramid4.login.LoginRegistrationFragment
import com.norlelio.mall.pyramid4.settle
import com.norlelio.stubs.Pyramid4Stubs
import com.norlelio.stubs.Pyramid4StubsRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class RegisterRulesTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    @Test
    fun aMissingFieldBlocksRegisteringAndAWrongSmsCodeIsRefused() {
        val activity = startOnAccountTab()
        activity.shown<AccountFragment>().tapOn("Log in or register")
        settle()
        activity.shown<LoginPhoneFragment>().apply {
            find<EditText>(R.id.et_phone_number).setText("+60131222333")
            settle(300)
            tapOn("Verify")
        }
        settle()
        val form = activity.shown<LoginRegistrationFragment>()
        form.find<EditText>(R.id.et_name).setText("Nur Aina")
        form.find<EditText>(R.id.et_email).setText("nur.aina@mail.test")
        form.find<EditText>(R.id.et_password).setText("Aina2024")
        assertFalse("no SMS code yet", form.find<View>(R.id.btn_register).isEnabled)
        // The stub records the code it issued for each number, keyed without the leading +.
        val code = Pyramid4Stubs.otps["60131222333"]!!.code
        // Picks a code sure to differ from the issued one: 111111 when that is 000000, else
        // 000000.
        form.find<EditText>(R.id.et_otp).setText(if (code == "000000") "111111" else "000000")
        // No settle comes before this check, so the button must enable as soon as the text is set.
        assertTrue(form.find<View>(R.id.btn_register).isEnabled)
        form.tapOn("Register")
        settle()

        assertEquals("The OTP is wrong or has expired.", ShadowToast.getTextOfLatestToast())
        // A refused code creates no account for the number and keeps the form on screen.
        assertNull("nothing registered", Pyramid4Stubs.accounts["60131222333"])
        assertTrue(form.isResumed)
    }
}
