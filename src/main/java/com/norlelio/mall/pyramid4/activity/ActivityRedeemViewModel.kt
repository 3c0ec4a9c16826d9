/*
 * Holds the code the user scanned or typed and sends it to CMSAPIManager, as a task redemption
 * when args has a taskId and as an activity redemption otherwise. The Outcome goes back to the
 * caller's callback unchanged.
 */
package com.norlelio.mall.pyramid4.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.services.CMSAPIManager

class ActivityRedeemViewModel(val args: ActivityRedeemArgs) : ViewModel() {
    /**
     * The empty starting value keeps qrCode.value non-null, which both redeem methods assert with
     * !!.
     */
    val qrCode = MutableLiveData<String>().apply { value = "" }

    fun isTaskRedeem(): Boolean {
        return args.taskId != null
    }

    /**
     * isTaskRedeem makes the same taskId test, so the screen can tell which path this will take.
     */
    fun submitCode(callback: (Outcome) -> (Unit)) {
        if (args.taskId != null) {
            redeemTask(callback)
        } else {
            redeemActivity(callback)
        }
    }

    private fun redeemTask(callback: (Outcome) -> (Unit)) {
        CMSAPIManager.submitTaskCode(
            args.activityId,
            args.taskId!!,
            qrCode.value!!,
        ) { outcome ->
            callback(outcome)
        }
    }

    private fun redeemActivity(callback: (Outcome) -> (Unit)) {
        CMSAPIManager.submitActivityCode(
            args.activityId,
            qrCode.value!!,
        ) { outcome ->
            callback(outcome)
        }
    }
}
