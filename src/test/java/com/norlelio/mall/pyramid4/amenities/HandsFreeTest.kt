package com.norlelio.mall.pyramid4.amenities

import android.view.View
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.norlelio.mall.pyramid4.general.ScanQRFragment
import com.norlelio.mall.pyramid4.handsfree.AddBagFragment
import com.norlelio.mall.pyramid4.handsfree.RequestPickupFragment
import com.norlelio.mall.pyramid4.handsfree.RequestPickupSuccessFragment
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.stubs.Pyramid4Stubs
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.MainActivity
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.handsfree.CompletedOrdersFragment
import com.norlelio.mall.pyramid4.handsfree.DataTrackingItem
import com.norlelio.mall.pyramid4.handsfree.TrackingRecyclerAdapter
import com.norlelio.mall.pyramid4.handsfree.HandsFreeFragment
import com.norlelio.mall.pyramid4.handsfree.OrderDetailsFragment
import com.norlelio.mall.pyramid4.handsfree.OrderSeeAllFragment
import com.norlelio.mall.pyramid4.fragments
import com.norlelio.mall.pyramid4.leaveNoFirebaseApp
import com.norlelio.mall.pyramid4.mall.HomeFragment
import com.norlelio.mall.pyramid4.models.Order
import com.norlelio.mall.pyramid4.settle
import com.norlelio.mall.pyramid4.shownTexts
import com.norlelio.stubs.Pyramid4StubsRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class HandsFreeTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    private fun openHandsFree(activity: MainActivity): HandsFreeFragment {
        shown<HomeFragment>(activity).click(R.id.btn_hands_free)
        return shown(activity)
    }

    private fun openCompleted(activity: MainActivity): OrderSeeAllFragment {
        openHandsFree(activity).let { hf -> hf.requireView().findViewById<View>(R.id.i_shopping_bags)!!.findViewById<View>(R.id.btn_see_all)!!.performClick() }
        settle()
        val all = shown<OrderSeeAllFragment>(activity)
        clickText(all.requireView(), "History")
        return all
    }

    private fun shownOrders(activity: MainActivity) = fragments(activity).filter { it is CompletedOrdersFragment && it.view != null }
        .flatMap { all(it.requireView()) }.filterIsInstance<RecyclerView>().filter { it.isShown }
        .mapNotNull { (it.adapter as? ListAdapter<*, *>)?.currentList }.flatten().filterIsInstance<Order>()


    /** A person points the camera at [code]: the scanner hands it on and closes, as its analyser does. */
    @Suppress("UNCHECKED_CAST")
    private fun scan(activity: MainActivity, code: String) {
        val scanner = shown<ScanQRFragment>(activity)
        val listener = ScanQRFragment::class.java.getDeclaredField("qrCodeListener").apply { isAccessible = true }
        (listener.get(scanner) as ((String) -> Unit)?)?.invoke(code)
        scanner.getFindController()?.popFragment()
        settle()
    }

    /**
     * The camera app's answer to the receipt card: a photo where the page asked for it, and RESULT_OK. The page's own
     * camera intent can't be built here (Robolectric's package manager fails on this class path's Android Guava), so
     * the test launches the page's camera launcher with the photo's address, as the receipt card does.
     */
    private fun photographReceipt(activity: MainActivity, page: RequestPickupFragment) {
        val photo = java.io.File(activity.cacheDir, "receipt.jpg")
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo)
        page.viewModel.uri = Uri.fromFile(photo)
        page.cameraLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, page.viewModel.uri))
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        settle()
    }

    private fun openDropOff(activity: MainActivity): RequestPickupFragment {
        openHandsFree(activity).requireView().findViewById<View>(R.id.btn_drop_off)!!.performClick()
        settle()
        return shown(activity)
    }

    @Test
    fun aDropOffAtTheCounterRegistersEachBag() {
        val activity = startApp()
        val page = openDropOff(activity)
        page.binding.iScanShop.cvParent.performClick(); settle()
        scan(activity, "QR-HF-HUB")
        photographReceipt(activity, page)
        page.binding.iScanBag.cvParent.performClick(); settle()
        scan(activity, "MDS0000002MY")
        page.binding.btnAdd.performClick(); settle()
        shown<AddBagFragment>(activity).requireView().findViewById<View>(R.id.btn_scan)!!.performClick(); settle()
        scan(activity, "MDS0000003MY")
        assertTrue(shownTexts(page.requireView()).containsAll(listOf("MDS0000002MY", "MDS0000003MY")))
        page.binding.cbTerms.isChecked = true
        tap(page.binding.btnCollect)

        assertTrue(shown<RequestPickupSuccessFragment>(activity).isResumed)
        val mine = Pyramid4Stubs.orders.filter { it["consignment_id"] in listOf("MDS0000002MY", "MDS0000003MY") }
        assertEquals(2, mine.size)
        assertTrue(mine.all { it["order_type"] == "TYPE_DROPOFF" && Pyramid4Stubs.int((it["origin"] as Map<*, *>)["id"]) == 501 && it["phone"] == "60123456789" })
    }

    @Test
    fun aDropOffTakesOnlyTheCounterAndBagNumbersOnceEach() {
        val activity = startApp()
        val page = openDropOff(activity)
        page.binding.iScanShop.cvParent.performClick(); settle()
        scan(activity, "QR-101")
        assertEquals("Invalid QR Code!", ShadowToast.getTextOfLatestToast())
        assertTrue("a shop is no drop-off counter", page.binding.iScanShop.cvParent.isShown)

        page.binding.iScanBag.cvParent.performClick(); settle()
        scan(activity, "BAG0001")
        assertEquals(emptyList<String>(), page.viewModel.bagIds)
        page.binding.iScanBag.cvParent.performClick(); settle()
        scan(activity, "MDS0000002MY")
        page.binding.btnAdd.performClick(); settle()
        ShadowToast.reset()
        shown<AddBagFragment>(activity).requireView().findViewById<View>(R.id.btn_scan)!!.performClick(); settle()
        scan(activity, "MDS0000002MY")
        assertEquals("Invalid QR Code!", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("MDS0000002MY"), page.viewModel.bagIds)

        page.binding.cbTerms.isChecked = true
        assertFalse("no counter and no receipt yet", page.binding.btnCollect.isEnabled)
    }

    @Test
    fun ordersListShowsTheCollectedBagInHistory() {
        val activity = startApp()
        openCompleted(activity)
        assertEquals(listOf("MDS0000001MY"), shownOrders(activity).map { it.consignmentId })
        assertTrue(texts(activity).toString(), "MDS0000001MY" in texts(activity))
    }

    @Test
    fun trackingShowsEachStepOfTheOrder() {
        val activity = startApp()
        openCompleted(activity)
        val list = fragments(activity).flatMap { f -> f.view?.let { all(it) }.orEmpty() }.filterIsInstance<RecyclerView>()
            .first { it.isShown && (it.adapter as? ListAdapter<*, *>)?.currentList?.firstOrNull() is Order }
        list.getChildAt(0)!!.let { row -> (row.findViewById<View>(R.id.cv_parent) ?: row).performClick() }
        settle()
        val details = shown<OrderDetailsFragment>(activity)
        val tracking = details.requireView().findViewById<RecyclerView>(R.id.rv_tracking)!!
        val steps = (tracking.adapter as TrackingRecyclerAdapter).currentList.map {
            when (it) { is DataTrackingItem.TrackingStart -> it.status.name; is DataTrackingItem.TrackingEnd -> it.status.name }
        }
        assertEquals(listOf("Collected", "At the Hands-Free Counter", "In transit", "Awaiting pick-up"), steps)
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Arrived", "At the Hands-Free Counter")))
    }
}
