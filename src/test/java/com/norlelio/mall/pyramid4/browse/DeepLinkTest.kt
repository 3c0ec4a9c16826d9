/*
 * Drives MainActivity with ACTION_VIEW intents and checks where each link ends up. One test passes
 * the link as the launching intent. The other sends a series of links to an already running
 * activity through newIntent. After every step, settle runs before any assertion, and screens are
 * read back through shown and texts. Every test runs under Pyramid4StubsRule and calls
 * leaveNoFirebaseApp afterwards.
 */
package com.norlelio.mall.pyramid4.browse

import android.content.Intent
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.MainActivity
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.leaveNoFirebaseApp
import com.norlelio.mall.pyramid4.likeOnADevice
import com.norlelio.mall.pyramid4.mall.MakanWheelFragment
import com.norlelio.mall.pyramid4.promotion.PromotionDetailsFragment
import com.norlelio.mall.pyramid4.settle
import com.norlelio.mall.pyramid4.shop.ShopDetailsFragment
import com.norlelio.mall.pyramid4.shop.ShopListingFragment
import com.norlelio.stubs.Pyramid4StubsRule
import org.junit.After
import org.junit.Assert.assertEquals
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
class DeepLinkTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    /**
     * Wraps the parsed URI as the data of a VIEW intent, so the same shape serves both as a launch
     * intent and as a new intent.
     */
    private fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    @Test
    fun aShopLinkStartsTheAppOnThatShopInTheDirectory() {
        likeOnADevice()
        // Passing the link to buildActivity makes it the activity's starting intent, so it is
        // handled during setup's create-to-resume pass rather than afterwards.
        val activity = Robolectric.buildActivity(MainActivity::class.java, link("pyramid://shop/104")).setup().get()
        settle()
        // A shop link also moves the bottom navigation to the Directory tab, not only to the
        // details screen.
        assertEquals(R.id.m_directory, activity.findViewById<BottomNavigationView>(R.id.bnv_tabs)!!.selectedItemId)
        assertTrue("Epsilon Toys" in texts(shown<ShopDetailsFragment>(activity).requireView()))
    }

    @Test
    fun linksWhileRunningOpenTheirScreensAndAnUnknownCategoryIsToldOf() {
        likeOnADevice()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        val activity = controller.get()

        // newIntent hands the link to the running activity, which is a separate path from the
        // launch case above.
        controller.newIntent(link("pyramid://promotion/2"))
        settle()
        assertTrue("All denim at 20% off." in texts(shown<PromotionDetailsFragment>(activity).requireView()))

        controller.newIntent(link("pyramid://directory-category/2"))
        settle()
        val fashion = texts(shown<ShopListingFragment>(activity).requireView())
        assertTrue(fashion.toString(), "Zeta Shoes" in fashion && "Beta Coffee" !in fashion)

        controller.newIntent(link("pyramid://directory-category/99"))
        settle()
        // Category 99 is answered with a toast, and getTextOfLatestToast reads the most recent
        // one.
        assertEquals("Category not found.", ShadowToast.getTextOfLatestToast())

        controller.newIntent(link("pyramid://makan-wheel"))
        settle()
        assertTrue(shown<MakanWheelFragment>(activity).isResumed)

        controller.newIntent(link("https://www.mall.example/whats-on"))
        settle()
        // A web link is not opened in the app: the activity starts another activity whose data is
        // that same URI, which nextStartedActivity returns.
        assertEquals(Uri.parse("https://www.mall.example/whats-on"), shadowOf(activity).nextStartedActivity.data)
    }
}
