/*
 * Covers receipt scanning from a campaign, the scan rewards on the Rewards tab, and the status
 * list of a member's receipts. photograph makes a camera activity resolvable and grants the camera
 * permission. It then taps the scan card and captures the image-capture intent the app starts. A
 * small JPEG is put behind the URI the app passed as EXTRA_OUTPUT, and an OK result is delivered.
 * Outcomes are read from the member's receipts and from Pyramid4Records. In the last test,
 * Pyramid4Records.processReceipt changes a receipt, and the list's own refresh listener is called
 * to show the change.
 */
package com.norlelio.mall.pyramid4.campaigns

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.net.Uri
import android.provider.MediaStore
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.MainActivity
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.leaveNoFirebaseApp
import com.norlelio.mall.pyramid4.rewards.MyReceiptsFragment
import com.norlelio.mall.pyramid4.rewards.ReceiptDetailsArgs
import com.norlelio.mall.pyramid4.rewards.ReceiptDetailsFragment
import com.norlelio.mall.pyramid4.rewards.ReceiptSubmittedFragment
import com.norlelio.mall.pyramid4.rewards.RewardsFragment
import com.norlelio.mall.pyramid4.rewards.ScanReceiptFragment
import com.norlelio.mall.pyramid4.rewards.ScanRewardDetailsFragment
import com.norlelio.mall.pyramid4.rewards.member
import com.norlelio.mall.pyramid4.rewards.openTab
import com.norlelio.mall.pyramid4.rewards.startLoggedIn
import com.norlelio.mall.pyramid4.rewards.tapText
import com.norlelio.mall.pyramid4.rewards.texts
import com.norlelio.mall.pyramid4.rewards.top
import com.norlelio.mall.pyramid4.settle
import com.norlelio.stubs.Pyramid4Records
import com.norlelio.stubs.Pyramid4StubsRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class ScanReceiptTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    /** Taps the scan card and lets a camera app (a stand-in the test installs) answer with a photo. */
    private fun photograph(activity: MainActivity) {
        val app = activity.application
        val camera = ComponentName("com.example.camera", "com.example.camera.Camera")
        // The package manager in the test knows no activities until they are added, so this
        // component is registered first.
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        // An implicit intent only resolves to activities whose filter has CATEGORY_DEFAULT, so
        // without it the capture intent would match nothing.
        shadowOf(app.packageManager).addIntentFilterForActivity(camera,
            IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        // The permission is granted before the tap, so the app already holds it when the tap is
        // handled.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        top<ScanReceiptFragment>(activity).tapText("Tap to scan receipt")
        // Robolectric records activities started for a result instead of launching them; this
        // reads the intent the app sent.
        val shot = shadowOf(activity).nextStartedActivityForResult
        // Writes a real 40×30 RGB JPEG, so code that reads the photo gets bytes in a valid image
        // format.
        val photo = java.io.ByteArrayOutputStream().also {
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", it)
        }.toByteArray()
        // The app asked for the photo to be written to its EXTRA_OUTPUT URI; registering a stream
        // there makes reads of that URI return the JPEG.
        shadowOf(app.contentResolver).registerInputStream(shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!, photo.inputStream())
        // The result's data is null: with EXTRA_OUTPUT the image comes back through the URI, not
        // through the result intent.
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null)
        // Lets the upload and the submit that follow the result run before the test asserts.
        settle()
    }

    @Test
    fun aPhotographedReceiptIsUploadedAndSubmitted() {
        val activity = startLoggedIn()
        openCampaign(activity).tapText("Scan & Win")
        top<ScanRewardDetailsFragment>(activity).tapText("Scan receipt")
        photograph(activity)

        assertTrue(top<ReceiptSubmittedFragment>(activity).isResumed)
        // The member begins with two receipts, the Fail and Success shown in the last test, so a
        // third means one new submission.
        assertEquals(3, member().receipts.size)
        // The new receipt has not been processed yet, so its processingStatus is 0.
        assertEquals(0, member().receipts.last()["processingStatus"])
        // single also fails unless exactly one upload was recorded.
        assertTrue("the photo was uploaded and used", Pyramid4Records.uploads.values.single().used)
    }

    @Test
    fun theRewardsTabShowsTheScanRewardsAndOpensOne() {
        val activity = startLoggedIn()
        openTab(activity, R.id.m_rewards)
        top<RewardsFragment>(activity).tapText("Scan & Win", within = R.id.i_scan_rewards)
        val details = top<ScanRewardDetailsFragment>(activity).texts()
        assertTrue(details.toString(), "Scan your receipts to earn points." in details)
    }

    @Test
    fun myReceiptsShowEachSubmissionsCurrentStatus() {
        val activity = startLoggedIn()
        openTab(activity, R.id.m_rewards)
        top<RewardsFragment>(activity).tapText("My receipts")
        val receipts = top<MyReceiptsFragment>(activity)
        // Receipts are listed in this order, the failed one first.
        assertEquals(listOf("Status: Fail", "Status: Success"), receipts.texts().filter { it.startsWith("Status:") })

        // The back office rejects, then a resubmission is approved: a refresh shows it.
        Pyramid4Records.processReceipt("9002", 1, "Beta Coffee", 42.5)
        receipts.requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.sr_layout)!!.let {
            // SwipeRefreshLayout keeps its listener in the private field mListener; calling
            // setRefreshing(true) from code would not call onRefresh, so the listener is read by
            // reflection and called directly.
            val refresh = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            (refresh.get(it) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        }
        settle()
        // The failed receipt now shows Success as well, so the refresh fetched the list again.
        assertEquals(listOf("Status: Success", "Status: Success"), receipts.texts().filter { it.startsWith("Status:") })

        // Taps the first status row, which must be receipt 9002, as the next line checks through
        // the navigation arguments.
        receipts.tapText(receipts.texts().first { it.startsWith("Status:") })
        assertEquals("9002", ReceiptDetailsArgs(top<ReceiptDetailsFragment>(activity).requireArguments()).receiptId)
        assertTrue("the details show the receipt's status", "Status: Success" in top<ReceiptDetailsFragment>(activity).texts())
    }
}
