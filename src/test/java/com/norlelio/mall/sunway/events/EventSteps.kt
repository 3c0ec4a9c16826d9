package com.norlelio.mall.sunway.events

import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.norlelio.mall.sunway.BuildConfig
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.screen.destinations.CameraScannerScreenDestination
import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows
import com.norlelio.mall.sunway.data.SharedPreferences
import com.norlelio.mall.sunway.shownTexts
import java.net.HttpURLConnection
import java.net.URL
import org.junit.rules.ExternalResource

/** Repository outlives each app start in this JVM: drops an error dialog and event statuses an earlier test left. */
internal class Fresh : ExternalResource() {
    override fun before() {
        Repository.isErrorDialogShown.value = false
        Repository.eventsStatuses.value = null
    }
}

/** A screen tall enough to show all of Home: off-screen nodes report empty bounds here and can't be tapped. */
internal const val TALL = "w411dp-h3000dp"

/** Steps shared by the event and journey tests: wait for a text, tap it, type a code, call the stub as the member. */
internal fun AndroidComposeTestRule<*, *>.waitFor(text: String, substring: Boolean = false) = try {
    waitUntil(20_000) { onAllNodes(hasText(text, substring), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
} catch (e: ComposeTimeoutException) {
    throw AssertionError("\"$text\" not shown; shown: ${shownTexts(this)}")
}

internal fun AndroidComposeTestRule<*, *>.tap(text: String) {
    waitFor(text)
    onAllNodes(hasText(text) and hasClickAction()).onFirst().apply { runCatching { performScrollTo() } }.performClick()
    waitForIdle()
}

/** Home's "See All" on the row of the section with this title. */
internal fun AndroidComposeTestRule<*, *>.seeAll(section: String) {
    val row = onNode(hasText(section)).performScrollTo().fetchSemanticsNode().boundsInRoot
    val all = onAllNodesWithText("See All")
    all[all.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.center.y in row.top..row.bottom }].performClick()
    waitForIdle()
}

internal fun AndroidComposeTestRule<*, *>.type(code: String) {
    onNode(hasSetTextAction()).performTextInput(code)
    waitForIdle()
}

internal fun AndroidComposeTestRule<*, *>.back() {
    runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
    waitForIdle()
}

/** The camera can't run here: from a "Tap to scan" screen, hands the scanned text back as the scanner screen does. */
internal fun AndroidComposeTestRule<*, *>.scan(code: String) {
    Shadows.shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
    tap("Tap to scan")
    waitFor("Scan QR Code")
    runOnUiThread {
        val nav = Repository.navController.value!!
        val key = "compose-destinations@${CameraScannerScreenDestination::class.java.name}@${String::class.java.name}"
        nav.previousBackStackEntry!!.savedStateHandle.apply { set("$key@canceled", false); set("$key@result", code) }
        nav.navigateUp()
    }
    waitForIdle()
}

/** Calls the stub's member API as the logged-in member (as the app would), e.g. to book before the test. */
internal fun memberCall(method: String, path: String, body: String? = null): Int =
    (URL(BuildConfig.API_URL + path).openConnection() as HttpURLConnection).run {
        requestMethod = method
        setRequestProperty("Authorization", "Bearer " + SharedPreferences.accessToken)
        setRequestProperty("Content-Type", "application/json")
        body?.let { doOutput = true; outputStream.use { o -> o.write(it.toByteArray()) } }
        responseCode.also { disconnect() }
    }
