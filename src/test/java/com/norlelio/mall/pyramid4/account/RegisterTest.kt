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
        tap(activity.shown<AccountFragment>().find(R.id.cv_login))
        settle()
        activity.shown<LoginPhoneFragment>().apply {
            find<EditText>(R.id.et_phone_number).setText("+60111222333")
            settle(300)
            tap(find(R.id.btn_verify))
        }
        settle()

        activity.shown<LoginRegistrationFragment>().apply {
            find<EditText>(R.id.et_name).setText("Nur Aina")
            find<EditText>(R.id.et_email).setText("nur.aina@mail.test")
            find<EditText>(R.id.et_otp).setText(Pyramid4Stubs.otps["60111222333"]!!.code)
            find<EditText>(R.id.et_password).setText("Aina2024")
            tap(find(R.id.btn_register))
        }
        settle(3000)

        val member = Pyramid4Stubs.accounts["60111222333"]
        assertNotNull("the stub registered the number", member)
        assertEquals("Nur Aina", member!!.profile["name"])
        assertEquals("nur.aina@mail.test", member.profile["email"])
        tap(activity.shown<LoginDoneFragment>().find(R.id.btn_lets_go))
        settle()
        assertNull("the login dialog is dismissed", fragments(activity).firstOrNull { it is LoginDoneFragment })
        assertEquals("Nur Aina", activity.shown<AccountFragment>().find<TextView>(R.id.tv_name).text.toString())
    }
}
