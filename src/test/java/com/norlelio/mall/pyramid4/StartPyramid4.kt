package com.norlelio.mall.pyramid4

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.stubs.Pyramid4StubsRule
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command for pyramid4 (`mvn test -Dtest=StartPyramid4 -Dtests.quiet=false`; plain `mvn test`
 * leaves it out): starts the pyramid4 stubs, launches MainActivity under Robolectric, lets the first screen settle,
 * prints the texts shown (the activity's, then any dialog's, such as the onboarding on a fresh install) and writes
 * target/pyramid4-start.png from the activity's window.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartPyramid4 {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    @Test
    fun start() {
        likeOnADevice()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle(3000)
        val activity = controller.get()
        val view = activity.window.decorView
        println("pyramid4 shows: " + shownTexts(view))
        fragments(activity).filterIsInstance<DialogFragment>().forEach { dialog ->
            dialog.dialog?.window?.decorView?.let { println("pyramid4 dialog ${dialog.javaClass.simpleName} shows: " + shownTexts(it)) }
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(System.getProperty("app.outDir", "target"), "pyramid4-start.png").outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }
}

/** The non-empty texts of the shown TextViews under [view], in layout order. */
fun shownTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}
