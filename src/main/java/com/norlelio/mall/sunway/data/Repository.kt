/*
 * Holds app-wide state in a singleton object as LiveData: the selected mall, login and dialog
 * flags, content maps keyed by id, member data and lookup lists. Every field is exposed as
 * MutableLiveData, so screens both observe and write them directly. Mall selection goes through
 * updateCurrentMall, which persists the choice, and loadCurrentMall, which restores it. The
 * MallType extensions at the end read the loaded malls and maps.
 */
package com.norlelio.mall.sunway.data

import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavHostController
import com.clevertap.android.sdk.inbox.CTInboxMessage
import com.melviren.sunwaymalls.models.Amenity
import com.melviren.sunwaymalls.models.AscentisSystemCode
import com.melviren.sunwaymalls.models.Banner
import com.melviren.sunwaymalls.models.BannerMall
import com.melviren.sunwaymalls.models.BookAmenityHistory
import com.melviren.sunwaymalls.models.Category
import com.melviren.sunwaymalls.models.CollectedVoucher
import com.melviren.sunwaymalls.models.Contest
import com.melviren.sunwaymalls.models.ContestStatus
import com.melviren.sunwaymalls.models.Event
import com.melviren.sunwaymalls.models.EventMall
import com.melviren.sunwaymalls.models.EventReservation
import com.melviren.sunwaymalls.models.EventStatus
import com.melviren.sunwaymalls.models.Journey
import com.melviren.sunwaymalls.models.Kid
import com.melviren.sunwaymalls.models.Level
import com.melviren.sunwaymalls.models.LicensePlate
import com.melviren.sunwaymalls.models.Location
import com.melviren.sunwaymalls.models.Mall
import com.melviren.sunwaymalls.models.Node
import com.melviren.sunwaymalls.models.OpenVoucher
import com.melviren.sunwaymalls.models.Profile
import com.melviren.sunwaymalls.models.Promotion
import com.melviren.sunwaymalls.models.Receipt
import com.melviren.sunwaymalls.models.Section
import com.melviren.sunwaymalls.models.Spotlight
import com.norlelio.mall.sunway.data.manager_cms.apis.amenities.CMSGetAmenitiesAPI
import com.norlelio.mall.sunway.data.manager_cms.models.getMallType
import com.norlelio.mall.sunway.data.manager_map.models.MallMap

object Repository {
    /**
     * Defaults to PYRAMID until a saved choice is restored or updateCurrentMall switches it; the
     * public field below is the same instance, so writes through either are shared.
     */
    private val _currentMall = MutableLiveData(MallType.PYRAMID)
    val currentMall: MutableLiveData<MallType> = _currentMall

    /**
     * Starts false, but the init block's resetUserData sets it true at once; it is raised again on
     * each reset and whenever the mall actually changes.
     */
    private val _isSelectTabs = MutableLiveData(false)
    val isSelectTabs: MutableLiveData<Boolean> = _isSelectTabs

    private val _isLoggedIn = MutableLiveData<Boolean>()
    val isLoggedIn: MutableLiveData<Boolean> = _isLoggedIn

    val pushToken = MutableLiveData<String>()

    val redirectDeeplink = MutableLiveData<String>()

    private val _redirectToInbox = MutableLiveData(false)
    val redirectToInbox: MutableLiveData<Boolean> = _redirectToInbox

    val navController = MutableLiveData<NavHostController>()

    val errorDialogTitle = MutableLiveData<String>()
    val errorDialogMessage = MutableLiveData<String>()
    val errorDialogPositiveText = MutableLiveData<String>()
    val isErrorDialogShown = MutableLiveData<Boolean>()

    val isCheckNearbyMall = MutableLiveData<Boolean>(false)
    val detectedNearbyMall = MutableLiveData<Mall>()
    val isAutoChangeMallDialogShown = MutableLiveData<Boolean>()

    val selectedMallForMap = MutableLiveData<MallType>(MallType.PYRAMID)
    val selectedLocation = MutableLiveData<Location>()
    val isFloorPickerDialogShown = MutableLiveData<Boolean>()

    /**
     * Content maps start with no value and are not cleared by resetUserData, so they outlive
     * logout.
     */
    val malls = MutableLiveData<Map<Int, Mall>>()
    val sections = MutableLiveData<Map<Int, Section>>()
    val contests = MutableLiveData<Map<Int, Contest>>()
    val journeys = MutableLiveData<Map<Int, Journey>>()
    val promotions = MutableLiveData<Map<Int, Promotion>>()
    val banners = MutableLiveData<Map<Int, Banner>>()
    val bannerMalls = MutableLiveData<Map<Int, BannerMall>>()
    val categories = MutableLiveData<Map<Int, Category>>()
    val locations = MutableLiveData<Map<Int, Location>>()
    val spotlights = MutableLiveData<Map<Int, Spotlight>>()
    val events = MutableLiveData<Map<Int, Event>>()
    val eventMalls = MutableLiveData<Map<Int, EventMall>>()
    val contestStatuses = MutableLiveData<Map<Int, ContestStatus>>()
    val eventsStatuses = MutableLiveData<Map<Int, EventStatus>>()
    val eventReservations = MutableLiveData<Map<Int, EventReservation>>()
    val receiptHistory = MutableLiveData<Map<Int, Receipt>>()
    val nodes = MutableLiveData<Map<Int, Node>>()
    val levels = MutableLiveData<Map<Int, Level>>()
    val mallMaps = MutableLiveData<Map<MallType, MallMap>>()

    val accessToken = MutableLiveData<String>()
    val memberId = MutableLiveData<String>()

    val profile = MutableLiveData<Profile>()

    val interestGroups = MutableLiveData<List<AscentisSystemCode>>()
    val incomeGroups = MutableLiveData<List<AscentisSystemCode>>()
    val races = MutableLiveData<List<AscentisSystemCode>>()
    val maritalStatuses = MutableLiveData<List<AscentisSystemCode>>()
    val genders = MutableLiveData<List<AscentisSystemCode>>()
    val salutations = MutableLiveData<List<AscentisSystemCode>>()
    val nationalities = MutableLiveData<List<AscentisSystemCode>>()

    val openVouchers = MutableLiveData<Map<String, OpenVoucher>>()
    val collectedVouchers = MutableLiveData<List<CollectedVoucher>>()

    val amenities = MutableLiveData<Map<MallType, List<Amenity>>>()
    val amenitiesHistory = MutableLiveData<Map<String,BookAmenityHistory>>()

    val licensePlates = MutableLiveData<List<LicensePlate>>()

    val kiddies = MutableLiveData<Map<String, Kid>>()

    val inboxMessages = MutableLiveData<Map<String, CTInboxMessage>>()

    /**
     * Runs on first access of Repository, after all property initializers above; since setValue is
     * used, that first access must be on the main thread.
     */
    init {
        resetUserData()
        resetInboxData()
    }

    private fun resetInboxData() {
        inboxMessages.value = emptyMap()
    }

    /**
     * Sets session and member data to null, isLoggedIn to false and isSelectTabs to true; mall
     * selection, content maps, lookup lists, pushToken and inbox messages stay untouched. Call it
     * on the main thread because it uses setValue.
     */
    fun resetUserData() {
        accessToken.value = null
        memberId.value = null
        profile.value = null
        isLoggedIn.value = false
        collectedVouchers.value = null
        amenitiesHistory.value = null
        licensePlates.value = null
        kiddies.value = null
        eventReservations.value = null
        receiptHistory.value = null
        isSelectTabs.value = true
    }

    /**
     * Raises isSelectTabs only on a real change, saves the identifier, then finds the loaded Mall
     * by getMallType. Example: going from PYRAMID to VELOCITY sets the flag and stores "VELOCITY";
     * choosing PYRAMID again stores it but leaves the flag alone.
     */
    fun updateCurrentMall(mallType: MallType) {
        if (currentMall.value != mallType) {
            isSelectTabs.value = true
        }

        currentMall.value = mallType
        SharedPreferences.selectedMall = mallType.value

        // No request is made when malls are not loaded, no mall matches, or its ascentisCode is
        // null.
        val mall = malls.value?.values
            ?.firstOrNull { it.getMallType() == mallType }

        // Refresh the amenities of the newly selected mall; the result is ignored here
        mall?.ascentisCode?.let { mallCode ->
            CMSGetAmenitiesAPI.request(mallCode, mallType) {}
        }
    }

    /**
     * Restores the saved mall without saving again or requesting amenities. With nothing saved,
     * currentMall keeps its value; a saved string matching no value, such as the constant name
     * "BIG_BOX", sets it to null.
     */
    fun loadCurrentMall() {
        SharedPreferences.selectedMall?.let {
            currentMall.value = MallType.values().find { mall -> mall.value == it }
        }
    }
}

/**
 * Prefers the title of the loaded Mall whose code equals this value, else fullName; for example
 * E_MALL gives "Sunway eMall" before malls load or when the title is null.
 */
fun MallType.getMallName(): String {
    Repository.malls.value?.values?.firstOrNull { it.code == value }?.title?.let { return it }
    return fullName
}

/**
 * Null when malls are not loaded or no code matches value.
 */
fun MallType.getMallData(): Mall? {
    return Repository.malls.value?.values?.firstOrNull { it.code == value }
}

/**
 * Returns null rather than false while mallMaps has never been set, so callers must handle null
 * separately.
 */
fun MallType.isMapDataAvailable(): Boolean? {
    return Repository.mallMaps.value?.containsKey(this)
}
