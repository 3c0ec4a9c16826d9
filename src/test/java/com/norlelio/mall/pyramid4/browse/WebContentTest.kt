/*
 * Follows a voucher from the home screen's voucher section to its details and then to its Terms &
 * Conditions, and checks the web view screen that opens. The screen's only non-empty text must be
 * the title. The web view must have been handed HTML through loadData rather than a URL, and that
 * HTML is checked after decoding.
 */
package com.norlelio.mall.pyramid4.browse

import android.util.Base64
import android.view.View
import android.webkit.WebView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.MainActivity
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.general.WebViewFragment
import com.norlelio.mall.pyramid4.leaveNoFirebaseApp
import com.norlelio.mall.pyramid4.likeOnADevice
import com.norlelio.mall.pyramid4.mall.HomeFragment
import com.norlelio.mall.pyramid4.rewards.OpenVoucherDetailsFragment
import com.norlelio.stubs.Pyramid4StubsRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class WebContentTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    @Test
    fun aVouchersTermsShowAsAWebPage() {
        val activity = startOnHome()
        clickText(shown<HomeFragment>(activity).requireView().v<View>(R.id.i_voucher), "RM10 off at Beta Coffee")
        clickText(shown<OpenVoucherDetailsFragment>(activity).requireView(), "Terms & Conditions")
        val page = shown<WebViewFragment>(activity).requireView()
        // Blank text views are filtered out, so the title is the only visible text on the page.
        assertEquals(listOf("Terms & Conditions"), texts(page).filter { it.isNotEmpty() })
        // Robolectric's WebView shadow does not render anything; it keeps the arguments of the
        // last loadData call for inspection.
        val loaded = shadowOf(page.v<WebView>(R.id.webview)).lastLoadData
        assertEquals("text/html", loaded.mimeType)
        // The data arrives Base64-encoded, so it is decoded before being compared with the terms
        // HTML.
        assertEquals("<p>Minimum spend RM30. One voucher per receipt.</p>", String(Base64.decode(loaded.data, Base64.DEFAULT)))
    }
}
