/*
 * Robolectric tests of the Hands Free flows: a drop-off at a counter, a pickup at a shop,
 * collecting bags by QR, and order history with its tracking. Each camera step is played without a
 * camera. scan reaches ScanQRFragment's private qrCodeListener by reflection and feeds it a code.
 * photographReceipt writes a JPEG and answers the page's camera launcher with RESULT_OK.
 * showCollectionQr decodes the QR bitmap on screen with ZXing. Assertions read the UI as well as
 * Pyramid4Stubs.orders and orderReceipts, and Pyramid4Stubs.collectAtCounter plays the counter's
 * side of a collection.
 */
package com.norlelio.mall.pyramid4.amenities

import android.view.View
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.norlelio.mall.pyramid4.handsfree.CollectShoppingConfirmFragment
import com.norlelio.mall.pyramid4.handsfree.CollectShoppingFragment
import com.norlelio.mall.pyramid4.handsfree.CollectShoppingQrCodeFragment
import org.junit.Assert.assertThrows
import org.robolectric.annotation.GraphicsMode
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
        // The See all button is found inside the shopping bags include. The click is followed by
        // settle so the navigation finishes before OrderSeeAllFragment is looked up.
        openHandsFree(activity).let { hf -> hf.requireView().findViewById<View>(R.id.i_shopping_bags)!!.findViewById<View>(R.id.btn_see_all)!!.performClick() }
        settle()
        val all = shown<OrderSeeAllFragment>(activity)
        clickText(all.requireView(), "History")
        return all
    }

    /**
     * Collects the Order items from the current lists of the visible RecyclerViews inside
     * CompletedOrdersFragments that have a view. Fragments without a view, hidden lists and
     * adapters that are not ListAdapters add nothing, so a tab that is not on screen is not
     * counted.
     */
    private fun shownOrders(activity: MainActivity) = fragments(activity).filter { it is CompletedOrdersFragment && it.view != null }
        .flatMap { all(it.requireView()) }.filterIsInstance<RecyclerView>().filter { it.isShown }
        .mapNotNull { (it.adapter as? ListAdapter<*, *>)?.currentList }.flatten().filterIsInstance<Order>()


    /** A person points the camera at [code]: the scanner hands it on and closes, as its analyser does. */
    @Suppress("UNCHECKED_CAST")
    private fun scan(activity: MainActivity, code: String) {
        val scanner = shown<ScanQRFragment>(activity)
        // The field is private and needs setAccessible. If the listener is null, the safe call
        // skips invoke and the scan does nothing.
        val listener = ScanQRFragment::class.java.getDeclaredField("qrCodeListener").apply { isAccessible = true }
        (listener.get(scanner) as ((String) -> Unit)?)?.invoke(code)
        // Popping the scanner brings back the page that opened it, and settle lets that page react
        // to the code.
        scanner.getFindController()?.popFragment()
        settle()
    }

    /**
     * The camera app's answer to the receipt card: a photo where the page asked for it, and RESULT_OK. The page's own
     * camera intent (a FileProvider content:// address) can't serve here: FileProvider keeps the first test's
     * storage root for the whole class, and Robolectric's ParcelFileDescriptor needs java.io opened to reflection.
     * So the test launches the page's camera launcher with a file address for the photo, as the receipt card does.
     */
    private fun photographReceipt(activity: MainActivity, page: RequestPickupFragment) {
        // Writes a blank 40×30 JPEG to the cache directory. Its content is irrelevant, but the
        // pickup test expects the stored receipt to exceed 100 bytes.
        val photo = java.io.File(activity.cacheDir, "receipt.jpg")
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo)
        // The page's view model holds the photo address before the launch, matching the
        // EXTRA_OUTPUT given in the intent below.
        page.viewModel.uri = Uri.fromFile(photo)
        page.cameraLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, page.viewModel.uri))
        // Robolectric starts no camera app. The intent recorded as started for a result is
        // answered with RESULT_OK and no data intent, since the photo is already at the output
        // address.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        settle()
    }

    /** Hands Free, Collect: ticks [bags] and returns what the QR shown for them reads. */
    private fun showCollectionQr(activity: MainActivity, vararg bags: String): String {
        clickText(openHandsFree(activity).requireView(), "Collect shopping")
        val page = shown<CollectShoppingFragment>(activity)
        // Tapping each bag's id text ticks it.
        bags.forEach { clickText(page.requireView(), it) }
        clickText(page.requireView(), "Collect")
        val qr = shown<CollectShoppingQrCodeFragment>(activity).requireView().findViewById<ImageView>(R.id.iv_qr_code)!!
        val image = (qr.drawable as BitmapDrawable).bitmap
        // Adds a 20-pixel border on every side; a 200×200 code would be read on a 240×240 canvas.
        val (w, h) = image.width + 40 to image.height + 40 // the code has no quiet zone of its own: read it on white
        // The canvas starts as -1, which is opaque white in ARGB. The offset 20 * w + 20 and
        // stride w place the code's pixels at row 20, column 20.
        val pixels = IntArray(w * h) { -1 }.also { image.getPixels(it, 20 * w + 20, w, 0, 0, image.width, image.height) }
        // PURE_BARCODE tells ZXing the image holds only the code. If no code is found, decode
        // throws and the test fails.
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(w, h, pixels))), mapOf(DecodeHintType.PURE_BARCODE to true)).text
    }

    private fun openDropOff(activity: MainActivity): RequestPickupFragment {
        clickText(openHandsFree(activity).requireView(), "New dropoff")
        return shown(activity)
    }

    @Test
    fun aDropOffAtTheCounterRegistersEachBag() {
        val activity = startApp()
        // with the camera allowed, the scanner starts CameraX (configured by the manifest) as it opens
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.CAMERA)
        val page = openDropOff(activity)
        clickText(page.requireView(), "Tap to scan counter qr")
        // The stub counter's code, whose origin id 501 is checked on the stored orders below.
        scan(activity, "QR-HF-HUB")
        photographReceipt(activity, page)
        clickText(page.requireView(), "Tap to scan bag qr")
        scan(activity, "MDS0000002MY")
        // The second bag is scanned from AddBagFragment, yet it shows up in the same page's list,
        // as the next assertion checks.
        clickText(page.requireView(), "Add another bag")
        clickText(shown<AddBagFragment>(activity).requireView(), "Tap to scan bag qr")
        scan(activity, "MDS0000003MY")
        assertTrue(shownTexts(page.requireView()).containsAll(listOf("MDS0000002MY", "MDS0000003MY")))
        clickText(page.requireView(), "I agree to the Terms & Conditions")
        clickText(page.requireView(), "Submit")

        assertTrue(shown<RequestPickupSuccessFragment>(activity).isResumed)
        // Each scanned bag becomes its own order, hence two orders for two bags.
        val mine = Pyramid4Stubs.orders.filter { it["consignment_id"] in listOf("MDS0000002MY", "MDS0000003MY") }
        assertEquals(2, mine.size)
        assertTrue(mine.all { it["order_type"] == "TYPE_DROPOFF" && Pyramid4Stubs.int((it["origin"] as Map<*, *>)["id"]) == 501 && it["phone"] == "60123456789" })
    }

    @Test
    fun aPickupAtAShopSendsItsBagsWithTheReceiptPhoto() {
        val activity = startApp()
        clickText(openHandsFree(activity).requireView(), "Request pick up")
        val page = shown<RequestPickupFragment>(activity)
        clickText(page.requireView(), "Tap to scan shop qr")
        // A shop code on the pickup page fills the shop card with that shop's title.
        scan(activity, "QR-101")
        assertEquals("Beta Coffee", page.binding.iShop.tvTitle.text.toString())
        photographReceipt(activity, page)
        clickText(page.requireView(), "Tap to scan bag qr")
        scan(activity, "MDS0000006MY")
        clickText(page.requireView(), "I agree to the Terms & Conditions")
        clickText(page.requireView(), "Submit")

        assertTrue(shown<RequestPickupSuccessFragment>(activity).isResumed)
        val order = Pyramid4Stubs.orders.single { it["consignment_id"] == "MDS0000006MY" }
        // Checks the order type, the origin shop id and the code of the last status entry together
        // in one list comparison.
        assertEquals(listOf("TYPE_PICKUP", 101, "STATUS_PICKUP"), listOf(order["order_type"], Pyramid4Stubs.int((order["origin"] as Map<*, *>)["id"]),
            (order["statuses"] as List<Map<*, *>>).last()["code"]))
        // single() requires exactly one stored receipt. A size over 100 bytes shows it holds the
        // written photo and not an empty body.
        assertTrue("the photo is the receipt", Pyramid4Stubs.orderReceipts.values.single().size > 100)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the QR is read off the screen's image
    fun collectingShowsTheQrOfTheChosenBagsAndTheCounterHandsThemOver() {
        val activity = startApp()
        // With one bag chosen, the QR text is that bag's id alone.
        val qr = showCollectionQr(activity, "MDS0000004MY")
        assertEquals("MDS0000004MY", qr)
        assertTrue(texts(activity).toString(), "Total bags to be collected: 1" in texts(activity))
        // The counter takes the QR before the app moves on with Next.
        Pyramid4Stubs.collectAtCounter(qr)
        clickText(shown<CollectShoppingQrCodeFragment>(activity).requireView(), "Next")
        val confirm = shown<CollectShoppingConfirmFragment>(activity)
        assertTrue("MDS0000004MY" in shownTexts(confirm.requireView()))
        clickText(confirm.requireView(), "Confirm")

        val bags = { (shown<HandsFreeFragment>(activity).requireView().findViewById<RecyclerView>(R.id.rv_shopping_bags)!!.adapter as ListAdapter<*, *>)
            .currentList.map { (it as Order).consignmentId } }
        // MDS0000005MY was not chosen, so it should be the only bag left in the Home list after
        // the handover. The list is polled with waitFor.
        waitFor { bags() == listOf("MDS0000005MY") }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCounterRefusesAQrOfBagsNotAllWaitingThere() {
        val activity = startApp()
        val qr = showCollectionQr(activity, "MDS0000004MY", "MDS0000005MY")
        // Several chosen bags are joined with ", " in the QR text.
        assertEquals("MDS0000004MY, MDS0000005MY", qr)
        // The counter throws IllegalStateException for a QR listing bags that are not all waiting.
        // MDS0000001MY is the bag already collected in history, so it is refused as well.
        assertThrows(IllegalStateException::class.java) { Pyramid4Stubs.collectAtCounter(qr) }
        assertThrows(IllegalStateException::class.java) { Pyramid4Stubs.collectAtCounter("MDS0000001MY") }
        assertTrue("nothing handed over", Pyramid4Stubs.orders.filter { it["consignment_id"] in listOf("MDS0000004MY", "MDS0000005MY") }
            .all { it["isActive"] == true })
    }

    @Test
    fun aDropOffTakesOnlyTheCounterAndBagNumbersOnceEach() {
        val activity = startApp()
        val page = openDropOff(activity)
        clickText(page.requireView(), "Tap to scan counter qr")
        // A shop code scanned where a counter is expected is rejected with a toast.
        scan(activity, "QR-101")
        assertEquals("Invalid QR Code!", ShadowToast.getTextOfLatestToast())
        // The scan card staying visible means the counter can still be scanned again.
        assertTrue("a shop is no drop-off counter", page.binding.iScanShop.cvParent.isShown)

        clickText(page.requireView(), "Tap to scan bag qr")
        // A code that does not have the MDS…MY form of the other bag codes leaves the bag list
        // empty.
        scan(activity, "BAG0001")
        assertEquals(emptyList<String>(), page.viewModel.bagIds)
        clickText(page.requireView(), "Tap to scan bag qr")
        scan(activity, "MDS0000002MY")
        clickText(page.requireView(), "Add another bag")
        // The earlier toast also read "Invalid QR Code!". Without this reset, the check after the
        // duplicate scan would pass even if no new toast appeared.
        ShadowToast.reset()
        clickText(shown<AddBagFragment>(activity).requireView(), "Tap to scan bag qr")
        scan(activity, "MDS0000002MY")
        assertEquals("Invalid QR Code!", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("MDS0000002MY"), page.viewModel.bagIds)

        // The terms box is ticked directly, so Submit is held back only by the missing counter and
        // receipt.
        page.binding.cbTerms.isChecked = true
        assertFalse("no counter and no receipt yet", page.binding.btnCollect.isEnabled)
    }

    @Test
    fun ordersListShowsTheCollectedBagInHistory() {
        val activity = startApp()
        openCompleted(activity)
        // History lists exactly the one collected bag, read both from the adapters and from the
        // screen texts.
        assertEquals(listOf("MDS0000001MY"), shownOrders(activity).map { it.consignmentId })
        assertTrue(texts(activity).toString(), "MDS0000001MY" in texts(activity))
    }

    @Test
    fun trackingShowsEachStepOfTheOrder() {
        val activity = startApp()
        openCompleted(activity)
        // Picks the first visible list whose first item is an Order, skipping lists that start
        // with other items.
        val list = fragments(activity).filterIsInstance<CompletedOrdersFragment>().flatMap { f -> f.view?.let { all(it) }.orEmpty() }.filterIsInstance<RecyclerView>()
            .first { it.isShown && (it.adapter as? ListAdapter<*, *>)?.currentList?.firstOrNull() is Order }
        // The row's cv_parent card is clicked if the row has one, otherwise the row itself.
        list.getChildAt(0)!!.let { row -> (row.findViewById<View>(R.id.cv_parent) ?: row).performClick() }
        settle()
        val details = shown<OrderDetailsFragment>(activity)
        val tracking = details.requireView().findViewById<RecyclerView>(R.id.rv_tracking)!!
        // Each tracking item is either a TrackingStart or a TrackingEnd, so the when covers every
        // case. The status names are listed in adapter order.
        val steps = (tracking.adapter as TrackingRecyclerAdapter).currentList.map {
            when (it) { is DataTrackingItem.TrackingStart -> it.status.name; is DataTrackingItem.TrackingEnd -> it.status.name }
        }
        assertEquals(listOf("Collected", "At the Hands-Free Counter", "In transit", "Awaiting pick-up"), steps)
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Arrived", "At the Hands-Free Counter")))
    }
}
