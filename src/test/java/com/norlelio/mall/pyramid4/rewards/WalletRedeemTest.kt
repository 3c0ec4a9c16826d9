/*
 * Drives a logged-in member through redeeming the active V1000001 voucher from the Rewards tab.
 * One test hands a counter code straight to the scanner; the other types codes on the manual
 * screen. Each test starts with startLoggedIn and walks the screens with top and tapText. Each
 * then checks the toast or screen and re-reads the stub member's voucher, so the UI and the stub
 * record are asserted together. The stubs rule serves the backend, and tearDown removes any
 * Firebase app the run left behind.
 */
package com.norlelio.mall.pyramid4.rewards

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.MainActivity
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.general.RedeemManualFragment
import com.norlelio.mall.pyramid4.general.RedeemScanFragment
import com.norlelio.mall.pyramid4.general.ScanQRFragment
import com.norlelio.mall.pyramid4.settle
import com.norlelio.mall.pyramid4.utils.getFindController
import com.norlelio.mall.pyramid4.leaveNoFirebaseApp
import com.norlelio.stubs.Pyramid4StubsRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class WalletRedeemTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    /** Rewards tab, the active RM10 voucher in its My vouchers section, Redeem: the scan-or-type screen. */
    private fun openRedeem(activity: MainActivity): RedeemScanFragment {
        openTab(activity, R.id.m_rewards)
        // The search is limited to the i_my_voucher section, so only the collected vouchers are
        // matched; tapText fails with the shown texts if the row is missing.
        top<RewardsFragment>(activity).tapText("RM10 off at Beta Coffee", within = R.id.i_my_voucher)
        // Redeem is tapped twice: once on the details screen, then once on the redeem screen it
        // opens.
        top<CollectedVoucherDetailsFragment>(activity).tapText("Redeem")
        top<CollectedVoucherRedeemFragment>(activity).tapText("Redeem")
        // T is inferred from the return type, so this fails unless RedeemScanFragment is the
        // resumed screen.
        return top(activity)
    }

    /** Redeems, typing [code] as the counter's code. */
    private fun redeemWithCode(activity: MainActivity, code: String) {
        openRedeem(activity).tapText("Enter the code")
        val manual = top<RedeemManualFragment>(activity)
        // Before any code is typed, submit must be disabled.
        assertFalse("submit waits for a code", manual.requireView().findViewById<android.view.View>(R.id.btn_submit)!!.isEnabled)
        manual.type(R.id.et_code, code)
        manual.tapText("Submit")
    }

    /**
     * Reads the voucher from the stub member on every call, so each assert sees the state after
     * the latest redeem.
     */
    private fun v1000001() = member().vouchers.first { it["voucherNo"] == "V1000001" }

    /** The counter's QR code in front of the camera stand-in: the scanner hands it on and closes, as its analyser does. */
    @Suppress("UNCHECKED_CAST")
    private fun scan(activity: MainActivity, code: String) {
        val scanner = top<ScanQRFragment>(activity)
        // Reads the private qrCodeListener by reflection and invokes it with the code, as a decode
        // would; a null listener delivers nothing.
        val listener = ScanQRFragment::class.java.getDeclaredField("qrCodeListener").apply { isAccessible = true }
        (listener.get(scanner) as ((String) -> Unit)?)?.invoke(code)
        // Pops the scanner as it closes itself after a scan, so the success screen can become the
        // resumed fragment.
        scanner.getFindController()?.popFragment()
        settle()
    }

    @Test
    fun scanningTheCountersCodeRedeemsTheVoucherThere() {
        val activity = startLoggedIn()
        // with the camera allowed, the scanner starts CameraX (configured by the manifest) as it opens
        org.robolectric.Shadows.shadowOf(activity.application).grantPermissions(android.Manifest.permission.CAMERA)
        openRedeem(activity).tapText("Scan")
        scan(activity, "QR-101")
        val success = top<VoucherSuccessFragment>(activity)
        assertTrue(success.texts().toString(), success.texts().any { "V1000001" in it })
        assertEquals("REDEEMED", v1000001()["status"])
        // The code QR-101 must leave outlet 101 on the stub voucher, next to status REDEEMED.
        assertEquals("redeemed at Beta Coffee", "101", v1000001()["outlet"])

        success.tapText("OK")
        // Tapping OK must leave RewardsFragment as the resumed screen.
        assertTrue("OK goes back to the rewards tab", top<RewardsFragment>(activity).isResumed)
    }

    @Test
    fun aCodeThatIsNoCountersOrAnotherShopsIsRefused() {
        val activity = startLoggedIn()
        redeemWithCode(activity, "QR-999")
        // QR-999 matches no counter, so the app toasts and the stub voucher stays ACTIVE.
        assertEquals("Invalid code!", lastToast())
        assertEquals("ACTIVE", v1000001()["status"])

        // Gamma Noodles' counter code is real, but the voucher is for Beta Coffee.
        top<CollectedVoucherRedeemFragment>(activity).tapText("Redeem")
        // After the refusal the app is back on the redeem screen, so the manual entry is reached
        // again from there.
        top<RedeemScanFragment>(activity).tapText("Enter the code")
        top<RedeemManualFragment>(activity).run { type(R.id.et_code, "QR-102"); tapText("Submit") }
        assertEquals("This voucher can't be used at this outlet.", lastToast())
        assertEquals("ACTIVE", v1000001()["status"])
    }
}
