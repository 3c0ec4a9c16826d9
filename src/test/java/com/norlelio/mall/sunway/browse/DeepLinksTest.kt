package com.norlelio.mall.sunway.browse

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.rules.ActivityScenarioRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.sunway.MainActivity
import com.norlelio.mall.sunway.awaitContent
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.screen.destinations.HomeScreenDestination
import com.norlelio.mall.sunway.screen.destinations.WelcomeScreenDestination
import com.norlelio.mall.sunway.shownTexts
import com.norlelio.stubs.SunwayStubsRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Empty when no controller or destination exists yet, which makes route comparisons fail rather
 * than throw.
 */
private fun route() = Repository.navController.value?.currentDestination?.route.orEmpty()

/** A sunwaymalls:// link in the intent that starts the app opens its screen. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class DeepLinkIntentTest {
    // The explicit class name makes the intent resolve to MainActivity.
    private val link = Intent(Intent.ACTION_VIEW, Uri.parse("sunwaymalls://promotion/201"))
        .setClassName("com.norlelio.mall.sunway", MainActivity::class.java.name)
    // The lambda hands the rule its activity: onActivity runs on the main thread and returns only
    // afterwards, so activity is set by the time !! reads it.
    val rule = AndroidComposeTestRule(ActivityScenarioRule<MainActivity>(link)) { r ->
        var activity: MainActivity? = null
        r.scenario.onActivity { activity = it }
        activity!!
    }

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SunwayStubsRule()).around(StartAtPyramid()).around(rule)

    @Test
    fun aLinkInTheIntentOpensItsDeal() {
        rule.awaitContent()
        rule.waitUntil(5_000) { "Deal Details" in shownTexts(rule) }
        assertTrue(shownTexts(rule).toString(), shownTexts(rule).containsAll(listOf("Coffee 1+1", "Beta Coffee")))
        // Recreated (e.g. turned), the app opens the link no second time: one back leaves the deal.
        rule.activityRule.scenario.recreate()
        rule.waitForIdle()
        // Back is sent through the dispatcher on the UI thread, as a real press would be.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
        // One back reaching Home means the deal sits on the stack only once after recreate.
        assertEquals(HomeScreenDestination.route, route())
    }
}

/** The spotlight's link, and the rules of the link hosts (the inbox's link: InboxPushTest). */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class DeepLinksTest {
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SunwayStubsRule()).around(StartAtPyramid()).around(rule)

    private fun shown() = shownTexts(rule)

    /** What MainActivity does with an intent's link. */
    private fun open(link: String) {
        rule.runOnUiThread { Repository.redirectDeeplink.value = link }
        rule.waitForIdle()
    }

    @Test
    fun theSpotlightOpensTheShopItLinksTo() {
        rule.awaitContent()
        rule.onNodeWithContentDescription("Spotlight image").performClick()
        rule.waitForIdle()
        assertTrue(shown().toString(), shown().containsAll(listOf("Shop Details", "Gamma Fashion")))
    }

    @Test
    fun badIdsAreIgnoredUnknownOnesToastAndProfileLinksNeedALogin() {
        rule.awaitContent()
        // A non-numeric id is dropped: the route stays on Home, and no toast is expected.
        open("sunwaymalls://shop/abc")
        assertEquals(HomeScreenDestination.route, route())
        // An unknown numeric id gives a toast and no navigation.
        open("sunwaymalls://contest/999")
        assertEquals("Contest not found", ShadowToast.getTextOfLatestToast())
        assertEquals(HomeScreenDestination.route, route())
        open("sunwaymalls://journey/999")
        assertEquals("Journey not found", ShadowToast.getTextOfLatestToast())
        // Without a login in this chain, the profile link leads to the Welcome screen instead.
        open("sunwaymalls://profile-edit")
        assertTrue(route(), route().startsWith(WelcomeScreenDestination.baseRoute))
    }
}
