package com.norlelio.mall.pyramid4.campaigns

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.campaign.CampaignDetailsFragment
import com.norlelio.mall.pyramid4.mall.HomeFragment
import com.norlelio.mall.pyramid4.rewards.top
import com.norlelio.mall.pyramid4.settle

/** Taps the [position]th campaign of the home carousel, as a person does, and returns its details screen. */
internal fun openCampaign(activity: FragmentActivity, position: Int = 0): CampaignDetailsFragment {
    val carousel = top<HomeFragment>(activity).requireView().findViewById<RecyclerView>(R.id.i_campaign)!!
    carousel.scrollToPosition(position)
    settle(300)
    carousel.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.cv_parent)!!.performClick()
    settle()
    return top(activity)
}
