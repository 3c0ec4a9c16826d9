package com.norlelio.mall.sunway.account

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import com.norlelio.mall.sunway.data.SharedPreferences
import com.norlelio.mall.sunway.shownTexts
import com.norlelio.stubs.SunwayStubs
import org.junit.rules.ExternalResource

// Steps shared by the account tests (the account, profile and family/car jobs).

/** Starts the app with no login stored (the app's preferences outlive a single test in this JVM). */
internal class LoggedOut : ExternalResource() {
    override fun before() = SharedPreferences.clear()
}

internal fun AndroidComposeTestRule<*, *>.shows(text: String) = waitFor(text) { text in shownTexts(this) }

/** Waits for a condition; on time-out says what the screen showed. */
internal fun AndroidComposeTestRule<*, *>.waitFor(what: String, condition: () -> Boolean) {
    try {
        waitUntil(15_000, condition)
    } catch (e: androidx.compose.ui.test.ComposeTimeoutException) {
        throw AssertionError("\"$what\" not reached; shown: ${shownTexts(this)}", e)
    }
}

/** The device's id, as every device has one (CRMManager.logout reports it). */
internal class DeviceId : ExternalResource() {
    override fun before() {
        android.provider.Settings.Secure.putString(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
            .contentResolver, android.provider.Settings.Secure.ANDROID_ID, "test-device-1")
    }
}

/**
 * Waits for the text (any case: buttons show their labels in capitals), then taps the last node showing it
 * (a dialog's button sits above the screen's).
 */
internal fun AndroidComposeTestRule<*, *>.tap(text: String) {
    waitFor(text) { onAllNodesWithText(text, ignoreCase = true).fetchSemanticsNodes().isNotEmpty() }
    val nodes = onAllNodesWithText(text, ignoreCase = true)
    val node = nodes[nodes.fetchSemanticsNodes().size - 1]
    try { node.performScrollTo() } catch (_: AssertionError) { }  // not in a scrolling list
    node.performClick()
    waitForIdle()
}

internal fun AndroidComposeTestRule<*, *>.tapIcon(description: String) {
    waitUntil(15_000) { onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty() }
    onAllNodesWithContentDescription(description)[0].performClick()
    waitForIdle()
}

/** Types into the index-th text field on screen. */
internal fun AndroidComposeTestRule<*, *>.type(index: Int, text: String) {
    waitFor("text field $index") { onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size > index }
    onAllNodes(hasSetTextAction())[index].performTextReplacement(text)
    waitForIdle()
}

/** The OTP the stub last sent to a phone (digits only), as a person reads it from the SMS. */
internal fun otpFor(phone: String) = SunwayStubs.otps.getValue(phone).code
