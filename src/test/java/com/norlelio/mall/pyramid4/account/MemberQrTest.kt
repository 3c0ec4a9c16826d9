/*
 * Checks that tapping the QR icon on the logged-in profile card opens the QR screen. The screen
 * must show the member id stored at login above a drawn code.
 */
package com.norlelio.mall.pyramid4.account

import android.widget.ImageView
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.leaveNoFirebaseApp
import com.norlelio.mall.pyramid4.settle
import com.norlelio.stubs.Pyramid4StubsRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class MemberQrTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    @Test
    fun theProfileCardOpensTheMemberQrCode() {
        val activity = startOnAccountTab()
        logIn(activity, "+60123456789", "Leo12345")
        // The icon is found by id, and tap clicks it or its first listening child.
        tap(activity.shown<AccountFragment>().find(R.id.iv_qr))
        settle()

        val qr = activity.shown<QRCodeFragment>()
        assertEquals("100001", qr.find<TextView>(R.id.tv_voucher_details).text.toString())
        // Only the presence of a drawable is checked, not what the code holds.
        assertNotNull("the QR code is drawn", qr.find<ImageView>(R.id.iv_qr).drawable)
    }
}
