/*
 * Feeds push messages to the app's FirebaseMessaging service the way FCM delivers them, then
 * follows the posted notification into the app. receive builds the message bundle and calls
 * onMessageReceived on a service that Robolectric creates. notifications reads what was posted
 * from the shadow NotificationManager, and the notification's content intent is then launched with
 * ActivityScenario. Because the compose rule is empty, screens are read through texts() and
 * waitFor instead of shownTexts. InboxBellTest opens the inbox from Home's bell.
 */
package com.norlelio.mall.sunway.browse

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.RemoteMessage
import com.norlelio.mall.sunway.App
import com.norlelio.mall.sunway.FirebaseMessaging
import com.norlelio.mall.sunway.LoggedIn
import com.norlelio.mall.sunway.MainActivity
import com.norlelio.mall.sunway.awaitContent
import com.norlelio.mall.sunway.shownTexts
import com.norlelio.stubs.SunwayStubsRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Push notifications and the inbox. CleverTap's servers can't be had; its SDK (the served one, placeholder
 * account) is fed the way a CleverTap campaign reaches a device: an FCM data message with CleverTap's keys, handed
 * to the app's FirebaseMessaging service; its inbox copy (wzrk_inbox) enters the SDK's inbox when the push is tapped.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class InboxPushTest {
    /**
     * An empty rule launches no activity; each test starts MainActivity itself from a
     * notification's intent.
     */
    val rule = createEmptyComposeRule()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SunwayStubsRule()).around(LoggedIn()).around(rule)

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each read lists the notifications posted so far.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun receive(data: Map<String, String>, title: String? = null, body: String? = null) {
        val bundle = Bundle()
        data.forEach { (k, v) -> bundle.putString(k, v) }
        // "gcm.n.e" set to "1" together with a title makes the bundle an FCM notification message;
        // without a title the message carries data only.
        title?.let { bundle.putString("gcm.n.e", "1"); bundle.putString("gcm.n.title", it) }
        body?.let { bundle.putString("gcm.n.body", it) }
        // Calls the service's handler directly, on the test thread.
        Robolectric.setupService(FirebaseMessaging::class.java).onMessageReceived(RemoteMessage(bundle))
    }

    /** The texts on screen (shownTexts, for the rule of an activity the test starts itself). */
    private fun texts() = rule.onAllNodes(SemanticsMatcher("has text") { SemanticsProperties.Text in it.config }, useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

    /**
     * Turns a timeout into an AssertionError that names the awaited text and lists what was on
     * screen.
     */
    private fun waitFor(text: String) = try {
        rule.waitUntil(15_000) { text in texts() }
    } catch (e: androidx.compose.ui.test.ComposeTimeoutException) {
        throw AssertionError("\"$text\" not shown: ${texts()}", e)
    }

    @Test
    fun aCleverTapPushTapOpensTheInboxAndItsMessageLink() {
        // The inbox entry is dated now, in seconds, and its wzrk_ttl lies 86400 seconds, one day,
        // later.
        val inbox = """{"_id":"m1","date":${System.currentTimeMillis() / 1000},"wzrk_ttl":${System.currentTimeMillis() / 1000 + 86400},
            "msg":{"type":"simple","bg":"#FFFFFF","orientation":"p","tags":[],"content":[{
            "title":{"text":"Art this weekend","color":"#000000"},"message":{"text":"Join the Kids Art Workshop","color":"#000000"},
            "media":{},"icon":{},"action":{"hasUrl":true,"hasLinks":false,"url":{"android":{"text":"sunwaymalls://event/301"}}}}]}}"""
        // wzrk_pn marks the data as a CleverTap push, nt and nm carry its title and message, and
        // wzrk_inbox carries the inbox copy.
        receive(mapOf("wzrk_pn" to "true", "wzrk_id" to "campaign_1", "nt" to "New for you",
            "nm" to "Join the Kids Art Workshop", "wzrk_inbox" to inbox))
        rule.waitUntil(15_000) { notifications.isNotEmpty() }
        // single() fails if more or fewer than one notification was posted.
        val shown = notifications.single()
        assertEquals("New for you", shown.extras.getString("android.title"))

        // The saved intent of the notification's PendingIntent is what a tap would send.
        val tap: Intent = shadowOf(shown.contentIntent).savedIntent
        ActivityScenario.launch<MainActivity>(tap)
        waitFor("Inbox")
        waitFor("Art this weekend")
        rule.onNodeWithText("Art this weekend").performClick()
        waitFor("Message Detail")
        // Opening the message must mark it read.
        assertEquals(0, App.cleverTapInstance!!.inboxMessageUnreadCount)
        rule.onNodeWithText("VIEW").performClick()
        waitFor("Kids Art Workshop")
    }

    @Test
    fun anOwnPushShowsItsNotificationAndOpensTheApp_withOrWithoutData() {
        // A push with a title and body but no data.
        receive(emptyMap(), "Opening hours", "No data")
        rule.waitUntil(15_000) { notifications.any { it.extras.getString("android.title") == "Opening hours" } }
        receive(mapOf("campaign" to "mall-news"), "Mall news", "Velocity opens late on Friday")
        // The list is already non-empty by now; single() below then requires exactly one
        // notification, so the second push is expected to leave only its own.
        rule.waitUntil(15_000) { notifications.isNotEmpty() }
        val shown = notifications.single()
        assertEquals(listOf("Mall news", "Velocity opens late on Friday"),
            listOf(shown.extras.getString("android.title"), shown.extras.getCharSequence("android.text").toString()))
        val tap = shadowOf(shown.contentIntent).savedIntent
        // The tap intent must target MainActivity explicitly.
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        ActivityScenario.launch<MainActivity>(tap)
        // "Me" is the bottom tab label, so seeing it means the app opened to its main screens.
        rule.waitUntil(15_000) { "Me" in texts() }
    }
}

/** The Home bell opens the inbox; with nothing received it says so (a class of its own: CleverTap's SDK is per JVM). */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class InboxBellTest {
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SunwayStubsRule()).around(LoggedIn()).around(rule)

    @Test
    fun theBellOpensAnEmptyInbox() {
        // This chain logs in before it launches MainActivity, and no push has been received, so
        // the inbox is expected to be empty.
        rule.awaitContent()
        rule.onNodeWithContentDescription("Notification").performClick()
        rule.waitUntil(15_000) { "You do not have any messages right now." in shownTexts(rule) }
    }
}
