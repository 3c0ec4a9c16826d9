package com.norlelio.mall.pyramid4.amenities

import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.clevertap.android.sdk.inbox.CTInboxMessage
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.inbox.InboxDetailsFragment
import com.norlelio.mall.pyramid4.inbox.InboxFragment
import com.norlelio.mall.pyramid4.leaveNoFirebaseApp
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.shop.ShopDetailsFragment
import com.norlelio.mall.pyramid4.settle
import com.norlelio.stubs.Pyramid4StubsRule
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * CleverTap's inbox server is not rebuilt, so its delivery (CleverTap filling the inbox, the listener copying it into
 * DataRepository.inboxMessages) can't run: the test puts the delivered message where that listener puts it.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class InboxTest {
    @get:Rule
    val stubs = Pyramid4StubsRule()

    @After
    fun tearDown() = leaveNoFirebaseApp()

    @Test
    fun anInboxMessageIsListedAndOpensItsDetails() {
        val activity = startApp()
        // The unread message with a call to action; isRead false makes it count towards the badge.
        val message = CTInboxMessage(JSONObject("""{"id":"m1","date":1765843200,"wzrk_ttl":1900000000,"isRead":false,
            "msg":{"type":"simple","content":[{"title":{"text":"Beta Coffee deal"},"message":{"text":"Half price today"},
            "action":{"hasUrl":true,"url":{"android":{"text":"pyramid://shop/101"}}}}]}}"""))
        val read = CTInboxMessage(JSONObject("""{"id":"m0","date":1765756800,"wzrk_ttl":1900000000,"isRead":true,
            "msg":{"type":"simple","content":[{"title":{"text":"Welcome"},"message":{"text":"Hello"}}]}}"""))
        // The map is keyed by message id, the same ids the JSON carries.
        DataRepository.inboxMessages.value = mapOf("m1" to message, "m0" to read)
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bnv_tabs)!!
        // settle lets the tab bar observe the new messages before the badge is read.
        settle()
        // Only m1 has isRead false, so the badge number must be 1.
        assertEquals("one unread message", 1, tabs.getBadge(R.id.m_message)?.number)
        tabs.selectedItemId = R.id.m_message
        settle()
        val list = shown<InboxFragment>(activity).requireView().findViewById<RecyclerView>(R.id.rv_messages)!!
        assertTrue(texts(activity).toString(), "Beta Coffee deal" in texts(activity))
        // The first row must be the unread deal, since the details checked next are its text.
        list.getChildAt(0)!!.performClick()
        settle()

        val details = shown<InboxDetailsFragment>(activity)
        assertTrue("the details of the tapped message open: ${texts(activity)}", "Half price today" in texts(activity))
        // Tapping participate follows the message's url.
        details.click(R.id.btn_participate)
        assertEquals("the call to action opens pyramid://shop/101", R.id.m_directory, tabs.selectedItemId)
        assertTrue(texts(activity).toString(), shown<ShopDetailsFragment>(activity).isResumed)
    }
}
