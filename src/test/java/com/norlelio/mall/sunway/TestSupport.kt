package com.norlelio.mall.sunway

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import com.norlelio.mall.sunway.data.SharedPreferences
import com.norlelio.stubs.SunwayStubs
import org.junit.rules.ExternalResource

/** The texts on screen, in semantics order. */
fun shownTexts(rule: AndroidComposeTestRule<*, *>): List<String> =
    rule.onAllNodes(SemanticsMatcher("has text") { SemanticsProperties.Text in it.config }, useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

/** Waits (in real time) until the first fetch of the content from the stub has reached the app. */
fun AndroidComposeTestRule<*, *>.awaitContent() {
    waitUntil(15_000) { com.norlelio.mall.sunway.data.Repository.malls.value?.isNotEmpty() == true }
    waitForIdle()
}

/**
 * Starts the app logged in as a stub member (phone in digits, e.g. the seeded 60123456789): the stub issues a
 * token, written where the app keeps its login (put it between the stubs and the activity rule).
 */
class LoggedIn(private val phone: String = "60123456789") : ExternalResource() {
    override fun before() {
        val token = java.util.UUID.randomUUID().toString()
        SunwayStubs.tokens[token] = phone
        SharedPreferences.isLoggedIn = true
        SharedPreferences.accessToken = token
        SharedPreferences.memberId = SunwayStubs.members.getValue(phone)["member_id"].toString()
    }
}
