/*
 * Covers a campaign's stamp trail and its contests through the screens a member taps. typeCode
 * follows the redeem flow every time: it taps Next, chooses to enter the code by hand, types it
 * and submits. Stamp tasks are then read back from Pyramid4Records.tasksDone, gift redemptions
 * from activityRedemptions and contest answers from contestEntries. The enabled state of the
 * redeem and participate buttons shows whether the member may go on.
 */
package com.norlelio.mall.pyramid4.campaigns

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.activity.ActivityDetailsFragment
import com.norlelio.mall.pyramid4.activity.ActivityRedeemFragment
import com.norlelio.mall.pyramid4.activity.ActivitySuccessFragment
import com.norlelio.mall.pyramid4.contest.ContestDetailsFragment
import com.norlelio.mall.pyramid4.contest.ContestSubmissionFragment
import com.norlelio.mall.pyramid4.contest.ContestSuccessFragment
import com.norlelio.mall.pyramid4.general.RedeemManualFragment
import com.norlelio.mall.pyramid4.general.RedeemScanFragment
import com.norlelio.mall.pyramid4.leaveNoFirebaseApp
import com.norlelio.mall.pyramid4.rewards.lastToast
import com.norlelio.mall.pyramid4.rewards.startLoggedIn
import com.norlelio.mall.pyramid4.rewards.tapText
import com.norlelio.mall.pyramid4.rewards.top
import com.norlelio.mall.pyramid4.rewards.type
import com.norlelio.stubs.Pyramid4Records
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
class StampAndContestTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    /** From the redeem screen: Next, type the code instead of scanning it, Submit. */
    private fun typeCode(activity: FragmentActivity, code: String) {
        // Each step looks up the screen by its fragment type, so the app must have moved to that
        // screen before the next tap.
        top<ActivityRedeemFragment>(activity).tapText("Next")
        top<RedeemScanFragment>(activity).tapText("Enter the code")
        // type fills the code field before Submit is tapped, so the field holds the whole code
        // when it is sent.
        top<RedeemManualFragment>(activity).run { type(R.id.et_code, code); tapText("Submit") }
    }

    /**
     * The activity-details screen lists the stamp tasks and holds the Redeem button.
     */
    private fun tasks(activity: FragmentActivity) = top<ActivityDetailsFragment>(activity)

    /**
     * The button's enabled state shows whether enough stamps have been collected for the gift.
     */
    private fun redeemEnabled(activity: FragmentActivity) =
        tasks(activity).requireView().findViewById<View>(R.id.btn_redeem)!!.isEnabled

    @Test
    fun stampsCollectedWithTheShopsCodesEarnTheGift() {
        val activity = startLoggedIn()
        openCampaign(activity).tapText("Family Stamp Trail")
        // With no stamps yet, the gift cannot be redeemed.
        assertFalse("the gift needs two stamps", redeemEnabled(activity))

        tasks(activity).tapText("Lunch at Gamma Noodles")
        typeCode(activity, "TRAIL-GAMMA")
        // A correct code leads to the success screen, and OK returns to the task list.
        assertTrue(top<ActivitySuccessFragment>(activity).isResumed)
        top<ActivitySuccessFragment>(activity).tapText("OK")

        tasks(activity).tapText("Play at Epsilon Toys")
        typeCode(activity, "TRAIL-EPSILON")
        top<ActivitySuccessFragment>(activity).tapText("OK")
        // Both stamps are recorded, as tasks 11 and 12, in the order they were collected.
        assertEquals(listOf(11, 12), Pyramid4Records.tasksDone.map { it["task"] })
        assertTrue("two stamps open the gift", redeemEnabled(activity))

        tasks(activity).tapText("Redeem")
        typeCode(activity, "TRAIL-GIFT")
        assertTrue(top<ActivitySuccessFragment>(activity).isResumed)
        // Exactly one gift redemption is recorded, for activity 1 and membership 100001.
        assertEquals(listOf(1 to "100001"), Pyramid4Records.activityRedemptions.map { it["activity"] to it["membership"] })
    }

    @Test
    fun aWrongOrRepeatedStampCodeIsRefused() {
        val activity = startLoggedIn()
        openCampaign(activity).tapText("Family Stamp Trail")
        tasks(activity).tapText("Lunch at Gamma Noodles")
        // Another shop's code is refused with a toast, and no stamp is recorded.
        typeCode(activity, "TRAIL-EPSILON")
        assertEquals("Invalid code", lastToast())
        assertTrue(Pyramid4Records.tasksDone.isEmpty())

        typeCode(activity, "TRAIL-GAMMA")
        top<ActivitySuccessFragment>(activity).tapText("OK")
        tasks(activity).tapText("Lunch at Gamma Noodles")
        // The same shop's code is used again right after it was accepted.
        typeCode(activity, "TRAIL-GAMMA")
        assertEquals("You have already collected this stamp today.", lastToast())
        // Only the first collection counts.
        assertEquals(1, Pyramid4Records.tasksDone.size)
    }

    @Test
    fun aContestAnswerIsSentOnce() {
        val activity = startLoggedIn()
        openCampaign(activity).tapText("Name Our Mascot")
        val details = top<ContestDetailsFragment>(activity)
        details.tapText("Participate")
        val form = top<ContestSubmissionFragment>(activity)
        // Submit stays disabled while the answer field is empty.
        assertFalse("an empty answer can't be sent", form.requireView().findViewById<View>(R.id.btn_submit)!!.isEnabled)
        form.type(R.id.et_answer, "Leo")
        form.tapText("Submit")
        assertTrue(top<ContestSuccessFragment>(activity).isResumed)
        // Exactly one entry is recorded, holding the typed answer.
        assertEquals(listOf("Leo"), Pyramid4Records.contestEntries.map { it["answer"] })

        top<ContestSuccessFragment>(activity).tapText("OK")
        val again = top<ContestDetailsFragment>(activity)
        // After one entry, Participate is disabled on the details screen.
        assertFalse("one answer per member", again.requireView().findViewById<View>(R.id.btn_participate)!!.isEnabled)
    }

    @Test
    fun aYesNoContestTakesTheChosenAnswer() {
        val activity = startLoggedIn()
        // Position 1 opens the second card in the home carousel, which holds this contest.
        openCampaign(activity, 1).tapText("Coffee Quiz")
        top<ContestDetailsFragment>(activity).tapText("Participate")
        val form = top<ContestSubmissionFragment>(activity)
        form.tapText("Yes")
        form.tapText("Submit")
        assertTrue(top<ContestSuccessFragment>(activity).isResumed)
        // The answer is stored as YES, not as the button label Yes, and with contest 2.
        assertEquals(listOf(2 to "YES"), Pyramid4Records.contestEntries.map { it["contest"] to it["answer"] })
    }
}
