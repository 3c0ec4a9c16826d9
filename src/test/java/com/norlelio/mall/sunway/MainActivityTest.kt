/*
 * Launches the Sunway MainActivity against the stubs and checks that all four bottom bar labels
 * are shown once Compose is idle. The chain starts the stubs before the activity rule launches the
 * app.
 */
package com.norlelio.mall.sunway

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import com.norlelio.stubs.SunwayStubsRule
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SunwayStubsRule()).around(rule)

    @Test
    fun launchShowsTheBottomBar() {
        rule.waitForIdle()
        val shown = shownTexts(rule)
        assertTrue(shown.toString(), shown.containsAll(listOf("Home", "Directory", "Rewards", "Me")))
    }
}
