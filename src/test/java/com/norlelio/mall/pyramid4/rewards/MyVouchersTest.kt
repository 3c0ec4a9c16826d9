/*
 * Opens My vouchers from the Rewards tab and checks that the two tabs split the member's vouchers.
 * The active tab shows the active voucher and not the past ones. Selecting the second tab shows
 * the past vouchers with their status labels, and leaves out the active one.
 */
package com.norlelio.mall.pyramid4.rewards

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.tabs.TabLayout
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.leaveNoFirebaseApp
import com.norlelio.mall.pyramid4.settle
import com.norlelio.stubs.Pyramid4StubsRule
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class MyVouchersTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    @Test
    fun myVouchersShowsTheActiveOnesAndThePastOnesUnderTheirTabs() {
        val activity = startLoggedIn()
        openTab(activity, R.id.m_rewards)
        top<RewardsFragment>(activity).tapText("My vouchers")
        val active = top<ActiveVouchersFragment>(activity).texts()
        assertTrue(active.toString(), "RM10 off at Beta Coffee" in active)
        // The angpow is a past voucher, so the active tab must not list it.
        assertFalse(active.toString(), "Chinese New Year angpow" in active)

        // Index 1 is the second tab; select() switches the page, and settle lets the past vouchers
        // screen show before it is read.
        top<MyVouchersFragment>(activity).requireView().findViewById<TabLayout>(R.id.tl_voucher)!!.getTabAt(1)!!.select()
        settle()
        val past = top<PastVouchersFragment>(activity).texts()
        // V1000002 was redeemed and V1000003 ran out in 2024; the active one is not among them.
        assertTrue(past.toString(), past.containsAll(listOf("Redeemed", "Free parking entry", "Expired", "Chinese New Year angpow")))
        // The active voucher does not show up among the past ones.
        assertFalse(past.toString(), "RM10 off at Beta Coffee" in past)
    }
}
