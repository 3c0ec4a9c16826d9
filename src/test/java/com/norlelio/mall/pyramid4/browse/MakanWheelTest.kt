/*
 * Opens the Makan Wheel from Home and checks that its WebView loaded the wheel page. It then calls
 * the WebView's client directly with hand-built requests to see which links the app takes over. A
 * true return means the client handled the link itself; false leaves the WebView to load it.
 */
package com.norlelio.mall.pyramid4.browse

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.MainActivity
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.leaveNoFirebaseApp
import com.norlelio.mall.pyramid4.likeOnADevice
import com.norlelio.mall.pyramid4.mall.HomeFragment
import com.norlelio.mall.pyramid4.mall.MakanWheelFragment
import com.norlelio.mall.pyramid4.settle
import com.norlelio.mall.pyramid4.shop.ShopDetailsFragment
import com.norlelio.stubs.Pyramid4StubsRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class MakanWheelTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    /** What the WebView passes its client when the page follows a link to [url]. */
    private fun linkTo(url: String) = object : WebResourceRequest {
        // Only the URL depends on the argument; the other members describe a main-frame,
        // user-started GET with no headers and no redirect.
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun theWheelPageLoadsAndItsShopLinksOpenShopDetails() {
        val activity = startOnHome()
        shown<HomeFragment>(activity).requireView().v<View>(R.id.btn_makan_wheel).performClick()
        settle()
        val web = shown<MakanWheelFragment>(activity).requireView().v<WebView>(R.id.wv_makan_wheel)
        // lastLoadedUrl is the Robolectric shadow's record of the last URL passed to loadUrl.
        assertEquals("https://makanwheel.mall.example/", shadowOf(web).lastLoadedUrl)
        val client = shadowOf(web).webViewClient

        // A link to no known shop stays on the wheel; other pages load in the WebView.
        assertTrue(client.shouldOverrideUrlLoading(web, linkTo("https://www.mall.example/directory/no-such-shop")))
        settle()
        // The client claimed the unknown shop link, yet nothing replaced the wheel, which stays
        // resumed.
        assertTrue(shown<MakanWheelFragment>(activity).isResumed)
        assertFalse(client.shouldOverrideUrlLoading(web, linkTo("https://makanwheel.mall.example/spin")))

        // A directory link with a known shop's slug is claimed by the client and, once settled,
        // opens that shop's details.
        assertTrue(client.shouldOverrideUrlLoading(web, linkTo("https://www.mall.example/directory/gamma-noodles")))
        settle()
        assertTrue("Gamma Noodles" in texts(shown<ShopDetailsFragment>(activity).requireView()))
    }
}
