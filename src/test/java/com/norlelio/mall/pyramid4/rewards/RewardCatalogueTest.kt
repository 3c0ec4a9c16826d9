/*
 * Covers collecting rewards from the catalogue on the Rewards tab, and the catalogue's category
 * filter. openReward goes from the tab to the catalogue and then to one reward's details.
 * Collecting is checked through the member's vouchers and card balance, and through the toast the
 * app shows. The refusal case checks that a member with too few points gets nothing and that a
 * second collection of a limited reward is refused. A logged-out tap must lead to the login screen
 * without any voucher being issued.
 */
package com.norlelio.mall.pyramid4.rewards

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.fragments
import com.norlelio.mall.pyramid4.leaveNoFirebaseApp
import com.norlelio.mall.pyramid4.login.LoginPhoneFragment
import com.norlelio.stubs.Pyramid4Stubs
import com.norlelio.stubs.Pyramid4StubsRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class RewardCatalogueTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    /** Rewards tab, then the catalogue, then the reward named [name]. */
    private fun openReward(activity: com.norlelio.mall.pyramid4.MainActivity, name: String): OpenVoucherDetailsFragment {
        openTab(activity, R.id.m_rewards)
        top<RewardsFragment>(activity).tapText("Rewards catalogue")
        top<VoucherCatalogueFragment>(activity).tapText(name)
        return top(activity)
    }

    @Test
    fun collectingARewardSpendsItsPointsAndPutsItInTheWallet() {
        val activity = startLoggedIn()
        val details = openReward(activity, "RM10 off at Beta Coffee")
        assertTrue(details.texts().toString(), "RM10 off at Beta Coffee" in details.texts())
        details.tapText("Collect")

        // The member already holds one RW100 voucher, so a second one means exactly one was
        // issued.
        val rw100 = member().vouchers.filter { it["voucherTypeCode"] == "RW100" }
        assertEquals("a second RM10 voucher is issued", 2, rw100.size)
        assertEquals("ACTIVE", rw100.last()["status"])
        // Balances are stored as Double, so the expected value is 900.0; an Int 900 would not be
        // equal to it.
        assertEquals("300 points are spent", 900.0, member().card["totalPointsBalance"])
        assertEquals("the success toast shows", "Voucher collected! Find it in My Vouchers.",
            ((ShadowToast.getLatestToast().view as android.view.ViewGroup).getChildAt(0) as android.widget.TextView).text.toString())
    }

    @Test
    fun collectAsksALoggedOutPersonToLogIn() {
        val activity = startLoggedIn(phone = null)
        openReward(activity, "RM10 off at Beta Coffee").tapText("Collect")
        assertTrue("login is asked for", fragments(activity).any { it is LoginPhoneFragment })
        // Looks through every stubbed account: no active RW100 voucher exists apart from V1000001,
        // which was there before.
        assertTrue(Pyramid4Stubs.accounts.values.all { a -> a.vouchers.none { it["voucherTypeCode"] == "RW100" && it["status"] == "ACTIVE" && it["voucherNo"] != "V1000001" } })
    }

    @Test
    fun theGatewaysRefusalsAreShownAndNothingIsIssued() {
        // Ben has 100 points: the 300-point reward is out of reach.
        val ben = startLoggedIn("+60198765432", "Ben12345")
        openReward(ben, "RM10 off at Beta Coffee").tapText("Collect")
        // A member without enough points gets the refusal toast, and no voucher is issued to them.
        assertEquals("You don't have enough points for this reward.", lastToast())
        assertTrue(member("60198765432").vouchers.isEmpty())
        leaveNoFirebaseApp()

        // The toy car may be collected once per member.
        val leo = startLoggedIn()
        val details = openReward(leo, "Free toy car")
        // Submit is tapped twice; the first tap collects the toy car and the second reaches the
        // per-member limit.
        details.tap(R.id.btn_submit)
        details.tap(R.id.btn_submit)
        assertEquals("You have collected the most of this reward allowed.", lastToast())
        // The refused second tap issued nothing, so only one RW200 voucher exists.
        assertEquals(1, member().vouchers.count { it["voucherTypeCode"] == "RW200" })
        // The balance went down once, for the single toy car collected.
        assertEquals(700.0, member().card["totalPointsBalance"])
    }

    @Test
    fun theCategoryFilterKeepsOnlyRewardsOfShopsInThatCategory() {
        val activity = startLoggedIn()
        openTab(activity, R.id.m_rewards)
        top<RewardsFragment>(activity).tapText("Rewards catalogue")
        val catalogue = top<VoucherCatalogueFragment>(activity)
        // Before filtering, the catalogue shows rewards from both shops.
        assertTrue(catalogue.texts().containsAll(listOf("RM10 off at Beta Coffee", "Free toy car")))
        catalogue.tapText("Filter")
        top<RewardFilterFragment>(activity).tapText("Food & Beverages")
        val filtered = top<VoucherCatalogueFragment>(activity).texts()
        assertTrue(filtered.toString(), "RM10 off at Beta Coffee" in filtered)
        // The toy car belongs to a shop outside Food & Beverages, so the filter removes it.
        assertFalse(filtered.toString(), "Free toy car" in filtered)
    }
}
