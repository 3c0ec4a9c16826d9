package com.norlelio.mall.pyramid4.amenities

import android.view.View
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

    @Test
    fun ordersListShowsTheCollectedBagInHistory() {
        val activity = startApp()
        openCompleted(activity)
        assertEquals(listOf("MDS0000001MY"), shownOrders(activity).map { it.consignmentId })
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
    }
}
