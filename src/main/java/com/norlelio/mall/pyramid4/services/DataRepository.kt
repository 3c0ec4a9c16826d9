/*
 * Holds the app's shared state as a single process-wide object of LiveData holders that screens
 * observe and other code fills. Content such as shops, events and promotions, map geometry,
 * member-session data, system lookup codes, inbox messages and the tab switch each sit in their
 * own holder. Six reset methods each clear one group back to empty maps, empty lists, nulls, false
 * or zero, and the init block runs all six, so every holder has a value before any reader sees it.
 * Because the reset methods use the value setter, they and the first access to the object must
 * happen on the main thread.
 */
package com.norlelio.mall.pyramid4.services

import androidx.lifecycle.MutableLiveData

import com.clevertap.android.sdk.inbox.CTInboxMessage
import com.norlelio.mall.pyramid4.models.Activity
import com.norlelio.mall.pyramid4.models.Amenity
import com.norlelio.mall.pyramid4.models.AmenityHistory
import com.norlelio.mall.pyramid4.models.Billboard
import com.norlelio.mall.pyramid4.models.Brand
import com.norlelio.mall.pyramid4.models.Campaign
import com.norlelio.mall.pyramid4.models.Card
import com.norlelio.mall.pyramid4.models.Category
import com.norlelio.mall.pyramid4.models.CollectedVoucher
import com.norlelio.mall.pyramid4.models.Contest
import com.norlelio.mall.pyramid4.models.Event
import com.norlelio.mall.pyramid4.models.Level
import com.norlelio.mall.pyramid4.models.Location
import com.norlelio.mall.pyramid4.models.MapLevel
import com.norlelio.mall.pyramid4.models.Marker
import com.norlelio.mall.pyramid4.models.Member
import com.norlelio.mall.pyramid4.models.Message
import com.norlelio.mall.pyramid4.models.Node
import com.norlelio.mall.pyramid4.models.OpenVoucher
import com.norlelio.mall.pyramid4.models.Order
import com.norlelio.mall.pyramid4.models.Post
import com.norlelio.mall.pyramid4.models.Promotion
import com.norlelio.mall.pyramid4.models.Receipt
import com.norlelio.mall.pyramid4.models.ScanReward
import com.norlelio.mall.pyramid4.models.SupplementaryMember
import com.norlelio.mall.pyramid4.models.SystemCode
import com.norlelio.mall.pyramid4.models.TabSwitch
import com.norlelio.mall.pyramid4.models.Transaction

import java.util.Date

/**
 * Being a Kotlin object, the instance is created lazily on first access, and its init block runs
 * at that moment.
 */
object DataRepository {
    /**
     * Reset to false by resetUserData, so observers see false rather than an unset value after
     * logout or at startup.
     */
    val isLoggedIn = MutableLiveData<Boolean>()

    val token = MutableLiveData<String?>()
    val memberId = MutableLiveData<String?>()
    val pushToken = MutableLiveData<String?>()
    val member = MutableLiveData<Member?>()
    val card = MutableLiveData<Card?>()
    val levels = MutableLiveData<Map<Int, Level>>()
    val markers = MutableLiveData<Map<Int, Marker>>()
    val categories = MutableLiveData<Map<Int, Category>>()
    val events = MutableLiveData<Map<Int, Event>>()
    val promotions = MutableLiveData<Map<Int, Promotion>>()
    val locations = MutableLiveData<Map<Int, Location>>()
    val shops = MutableLiveData<Map<Int, Location>>()
    val picks = MutableLiveData<List<Post>>()
    val campaigns = MutableLiveData<Map<Int, Campaign>>()
    val nodes = MutableLiveData<Map<Int, Node>>()
    val brands = MutableLiveData<Map<Int, Brand>>()
    val messages = MutableLiveData<Map<Int, Message>>()

    val contests = MutableLiveData<Map<Int, Contest>>()
    val activities = MutableLiveData<Map<Int, Activity>>()
    val billboards = MutableLiveData<Map<Int, Billboard>>()
    val scanRewards = MutableLiveData<Map<Int, ScanReward>>()

    /**
     * Cleared to null together with the content maps in resetData, so a null date goes with an
     * empty content set.
     */
    var dataDate = MutableLiveData<Date?>()

    /**
     * Cleared by resetSRMData, while the collected, redeemed, voided and expired maps below are
     * cleared by resetUserData, so the two groups can be reset separately.
     */
    val openVouchers = MutableLiveData<Map<String, OpenVoucher>>()
    val collectedVoucher = MutableLiveData<Map<String, CollectedVoucher>>()
    val redeemedVouchers = MutableLiveData<Map<String, CollectedVoucher>>()
    val voidedVouchers = MutableLiveData<Map<String, CollectedVoucher>>()
    val expiredVouchers = MutableLiveData<Map<String, CollectedVoucher>>()
    val leoCubs = MutableLiveData<Map<String, SupplementaryMember>>()
    val receipts = MutableLiveData<Map<String, Receipt>>()
    val transactions = MutableLiveData<Map<String, Transaction>>()
    val amenities = MutableLiveData<Map<String, Amenity>>()

    /**
     * Cleared with the user data even though amenities itself is cleared with the SRM data.
     */
    val amenitiesHistory = MutableLiveData<Map<Int, AmenityHistory>>()

    /**
     * Lookup tables of SystemCode entries keyed by string, all cleared together in resetSRMData.
     */
    val salutations = MutableLiveData<Map<String, SystemCode>>()
    val incomeGroups = MutableLiveData<Map<String, SystemCode>>()
    val countries = MutableLiveData<Map<String, SystemCode>>()
    val interestGroups = MutableLiveData<Map<String, SystemCode>>()
    val maritalStatuses = MutableLiveData<Map<String, SystemCode>>()
    val nationalities = MutableLiveData<Map<String, SystemCode>>()
    val occupations = MutableLiveData<Map<String, SystemCode>>()
    val races = MutableLiveData<Map<String, SystemCode>>()
    val genders = MutableLiveData<Map<String, SystemCode>>()

    val mapLevels = MutableLiveData<Map<String, MapLevel>>()
    /**
     * Map dimensions start at 0.0f after resetMapData, so a zero size means no map has been
     * loaded.
     */
    val mapWidth = MutableLiveData<Float>()
    val mapHeight = MutableLiveData<Float>()

    val inboxMessages = MutableLiveData<Map<String, CTInboxMessage>>()

    val tabSwitch = MutableLiveData<TabSwitch?>()

    val orders = MutableLiveData<Map<Int, Order>>()


    /**
     * Runs every reset so that no holder starts with a null value, which lets readers of the
     * map-typed holders treat an empty map as the no-data case.
     */
    init {
        resetData()
        resetMapData()
        resetSRMData()
        resetUserData()
        resetInboxData()
        resetInternalData()
    }

    /**
     * Clears only the inbox messages and leaves session and content data untouched.
     */
    fun resetInboxData() {
        inboxMessages.value = emptyMap()
    }

    /**
     * Clears open vouchers, amenities and the nine system-code lookup maps, but not the member's
     * own vouchers or history.
     */
    fun resetSRMData() {
        openVouchers.value = emptyMap()
        salutations.value = emptyMap()
        incomeGroups.value = emptyMap()
        countries.value = emptyMap()
        interestGroups.value = emptyMap()
        maritalStatuses.value = emptyMap()
        nationalities.value = emptyMap()
        occupations.value = emptyMap()
        races.value = emptyMap()
        genders.value = emptyMap()
        amenities.value = emptyMap()
    }

    /**
     * Ends the session state: login flag false, credentials, member and card null, and every
     * member-owned collection emptied, including orders and amenity history.
     */
    fun resetUserData() {
        isLoggedIn.value = false
        token.value = null
        memberId.value = null
        pushToken.value = null
        member.value = null
        card.value = null
        collectedVoucher.value = emptyMap()
        redeemedVouchers.value = emptyMap()
        voidedVouchers.value = emptyMap()
        expiredVouchers.value = emptyMap()
        leoCubs.value = emptyMap()
        receipts.value = emptyMap()
        transactions.value = emptyMap()
        orders.value = emptyMap()
        amenitiesHistory.value = emptyMap()
    }

    /**
     * Clears the content catalogue and its date; picks is the one list-typed holder here and gets
     * an empty list.
     */
    fun resetData() {
        levels.value = emptyMap()
        markers.value = emptyMap()
        categories.value = emptyMap()
        events.value = emptyMap()
        promotions.value = emptyMap()
        locations.value = emptyMap()
        shops.value = emptyMap()
        picks.value = emptyList()
            campaigns.value = emptyMap()
        nodes.value = emptyMap()
        brands.value = emptyMap()
        messages.value = emptyMap()
        contests.value = emptyMap()
        activities.value = emptyMap()
        billboards.value = emptyMap()
        scanRewards.value = emptyMap()
        dataDate.value = null
    }

    /**
     * Clears the map levels and sets both dimensions to zero.
     */
    fun resetMapData() {
        mapLevels.value = emptyMap()
        mapWidth.value = 0.0f
        mapHeight.value = 0.0f
    }

    /**
     * Sets the pending tab switch to null.
     */
    fun resetInternalData() {
        tabSwitch.value = null
    }
}
