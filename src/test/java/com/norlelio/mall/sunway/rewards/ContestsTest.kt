/*
 * Joins contests through Home and the contest details, answering the question and, for a
 * minimum-spend contest, attaching a receipt. Receipts are supplied by playing the outside apps
 * through Robolectric: the test reads the intent the screen started and sends a result back,
 * either a file URI for the document picker or bytes registered at the capture's output URI for
 * the camera. Assertions then read SunwayRecords for the entry and the receipt, and two tests seed
 * entries first to check the limit and counts texts.
 */
package com.norlelio.mall.sunway.rewards

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.sunway.LoggedIn
import com.norlelio.mall.sunway.MainActivity
import com.norlelio.mall.sunway.awaitContent
import com.norlelio.mall.sunway.shownTexts
import com.norlelio.stubs.SunwayRecords
import com.norlelio.stubs.SunwayStubs
import com.norlelio.stubs.SunwayStubsRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.LocalDate
import java.time.ZoneOffset
import javax.imageio.ImageIO
import kotlin.math.abs

/** Join a contest, with a receipt where the contest asks for a minimum spend. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ContestsTest {
    /**
     * Started last in the chain, after stubs, state reset and login.
     */
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SunwayStubsRule()).around(FreshState()).around(LoggedIn()).around(rule)

    /**
     * The stub member's id, read from the stub members by the same key the records use; getValue
     * throws if that member is absent.
     */
    private val memberId get() = SunwayStubs.members.getValue("60123456789")["member_id"].toString()

    private fun shows(text: String) = rule.waitUntil(10_000) { shownTexts(rule).any { it.contains(text) } }

    /** Home's contest row (scrolled clear of the bottom bar) to the details of [title]. */
    private fun openContest(title: String) {
        rule.awaitContent()
        // Scrolling to Journeys brings the contest row into view before its title is tapped.
        rule.onNodeWithText("Journeys").performScrollTo()
        rule.onNodeWithText(title).performClick()
    }

    /** Home's contest row to the question of [title], answered. */
    private fun answer(title: String, answer: String) {
        openContest(title)
        rule.onNodeWithText("Participate Now", ignoreCase = true).performClick()
        shows("Please answer the following question to participate:")
        // onNode needs exactly one text field on screen, or it throws.
        rule.onNode(hasSetTextAction()).performTextInput(answer)
        rule.onNodeWithText("Next", ignoreCase = true).performClick()
    }

    /** Answers the system's document picker with a photo of a receipt, as the gallery would. */
    private fun pickReceiptFromGallery() {
        rule.onNodeWithText("Upload\nReceipt", ignoreCase = true).performClick()
        rule.onNodeWithText("Choose from Gallery", ignoreCase = true).performClick()
        rule.waitForIdle()
        // A blank 300 × 400 PNG in the cache directory stands as the receipt photo.
        val file = File(rule.activity.cacheDir, "receipt.png")
        ImageIO.write(BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB), "png", file)
        val activity = shadowOf(rule.activity)
        // The intent the screen started for a result; it must be an open-document request.
        val asked = activity.nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, asked.intent.action)
        // Answering with the file URI as data, as a document picker does.
        activity.receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        rule.waitForIdle()
    }

    @Test
    fun answerAContestFromTheListAndSeeTheCounts() {
        rule.awaitContent()
        rule.onNodeWithText("Journeys").performScrollTo()
        // the "See All" on the line of the Contests heading
        val heading = rule.onNodeWithText("Contests").fetchSemanticsNode().boundsInRoot.center.y
        val seeAll = rule.onAllNodesWithText("See All")
        (0 until seeAll.fetchSemanticsNodes().size).map { seeAll[it] }
            .minBy { abs(it.fetchSemanticsNode().boundsInRoot.center.y - heading) }
            .performSemanticsAction(SemanticsActions.OnClick) // as a screen reader taps it: no bar overlaps it then
        shows("Guess the Mascot")
        rule.onNode(hasText("Guess the Mascot") and hasClickAction()).performClick()
        rule.onNodeWithText("Participate Now", ignoreCase = true).performClick()
        shows("Your submission count: 0 of 1 today")
        shows("Your submission count: 0 of 2 all time")
        rule.onNode(hasSetTextAction()).performTextInput("Sunny")
        rule.onNodeWithText("Next", ignoreCase = true).performClick()
        shows("Submission Received!")
        // single() fails unless exactly one entry was sent; it must be contest 401 with the typed
        // answer.
        val entry = SunwayRecords.entries.single()
        assertEquals(401, (entry["contest"] as Number).toInt())
        assertEquals("Sunny", entry["answer"])
    }

    /** Take Photo: the camera app answers with a picture written where the screen asked (its FileProvider address). */
    private fun photographReceipt() {
        // Granting the camera permission up front lets the screen go straight to the capture
        // intent.
        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.CAMERA)
        rule.onNodeWithText("Upload\nReceipt", ignoreCase = true).performClick()
        rule.onNodeWithText("Take Photo", ignoreCase = true).performClick()
        rule.waitForIdle()
        val activity = shadowOf(rule.activity)
        val asked = activity.nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.action)
        // JPEG bytes held in memory, registered below so that reading the output URI the screen
        // put in the intent yields them.
        val photo = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()
        shadowOf(rule.activity.contentResolver).registerInputStreamSupplier(
            asked.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!) { photo.inputStream() }
        // The capture answers with no data, because the picture is read from the output URI, not
        // the result.
        activity.receiveResult(asked.intent, Activity.RESULT_OK, null)
        rule.waitForIdle()
        // The preview appearing shows the picture was read back.
        rule.onNodeWithContentDescription("Uploaded receipt").assertExists()
    }

    @Test
    fun aMinimumSpendContestTakesAReceiptBeforeTheAnswerIsSent() = sendsWithReceipt(::pickReceiptFromGallery)

    @Test
    fun aPhotographedReceiptIsSentWithTheEntry() = sendsWithReceipt(::photographReceipt)

    /**
     * Answers, waits for the minimum-spend notice, attaches, submits, then checks that the entry
     * names the stored receipt's uuid.
     */
    private fun sendsWithReceipt(attach: () -> Unit) {
        answer("Spend and Win", "Beta Coffee")
        shows("minimum spend of")
        attach()
        rule.onNodeWithText("Submit", ignoreCase = true).performClick()
        shows("Submission Received!")
        val receipt = SunwayRecords.receipts.getValue("60123456789").single()
        val entry = SunwayRecords.entries.single()
        assertEquals(402, (entry["contest"] as Number).toInt())
        assertEquals("Beta Coffee", entry["answer"])
        assertEquals(receipt["uuid"], entry["receipt_uuid"])
    }

    @Test
    fun submitWaitsForAReceiptAndACancelledPickGivesNone() {
        answer("Spend and Win", "Beta Coffee")
        shows("2/2")
        // Submit stays disabled while no receipt is attached.
        rule.onNodeWithText("Submit", ignoreCase = true).assertIsNotEnabled()
        // a cancelled pick leaves nothing to send
        rule.onNodeWithText("Upload\nReceipt", ignoreCase = true).performClick()
        rule.onNodeWithText("Choose from Gallery", ignoreCase = true).performClick()
        rule.waitForIdle()
        val activity = shadowOf(rule.activity)
        // A cancelled pick comes back with no data, so there is no receipt to hold.
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        rule.waitForIdle()
        rule.onNodeWithText("Submit", ignoreCase = true).assertIsNotEnabled()
        // Neither an entry nor a receipt was recorded.
        assertTrue(SunwayRecords.entries.isEmpty() && SunwayRecords.receipts.isEmpty())
    }

    @Test
    fun theDailyLimitPerMemberIsEnforced() {
        // An entry for contest 401 on today's day at a +8 hour offset; with 1 a day allowed (as
        // the counts test shows), the next answer hits the limit.
        SunwayRecords.entries += mapOf("contest" to 401, "member_id" to memberId, "answer" to "Sunny",
            "day" to LocalDate.now(ZoneOffset.ofHours(8)).toString())
        answer("Guess the Mascot", "Sunny again")
        shows("Limit reached")
        // The refused answer adds nothing: still the one seeded entry.
        assertEquals(1, SunwayRecords.entries.size)
    }

    @Test
    fun theCountsShowWhatTheMemberHasSent() {
        // One entry for contest 402 on another day: it counts toward all time but not today,
        // giving 0 of 1 today and 1 of 3 all time.
        SunwayRecords.entries += mapOf("contest" to 402, "member_id" to memberId, "answer" to "A", "day" to "2024-05-01")
        openContest("Spend and Win")
        rule.onNodeWithText("Participate Now", ignoreCase = true).performClick()
        shows("Your submission count: 0 of 1 today")
        shows("Your submission count: 1 of 3 all time")
    }
}
