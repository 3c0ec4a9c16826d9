package com.norlelio.mall.sunway

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.stubs.SunwayStubsRule
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command for sunway (`mvn test -Dtest=StartSunway`; plain `mvn test` leaves it out):
 * launches MainActivity under Robolectric, lets the first screen settle, prints the texts shown and writes
 * target/sunway-start.png.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartSunway {
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SunwayStubsRule()).around(rule)

    @Test
    fun start() {
        // the first fetch of the content (from the stub) comes back on the main thread
        rule.awaitContent()
        rule.mainClock.advanceTimeBy(3000)
        rule.waitForIdle()
        println("sunway shows: " + shownTexts(rule))
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(System.getProperty("app.outDir", "target"), "sunway-start.png").outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }
}
