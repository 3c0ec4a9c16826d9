/*
 * Keeps a single in-memory CRMData, stores it as JSON in the app's cache directory through Moshi,
 * and copies its fields into Repository values. saveData writes the file and then calls loadData,
 * so each save also pushes the state just written into Repository. loadData keeps the current
 * apiData when the file is missing or cannot be parsed, but it still refreshes Repository. logout
 * runs resetUserCache first, which clears the user-specific fields and saves, and only then wipes
 * preferences and Repository user data.
 */
package com.norlelio.mall.sunway.data.manager_crm

import com.melviren.sunwaymalls.infrastructure.BigDecimalAdapter
import com.melviren.sunwaymalls.infrastructure.LocalDateAdapter
import com.melviren.sunwaymalls.infrastructure.OffsetDateTimeAdapter
import com.melviren.sunwaymalls.infrastructure.URIAdapter
import com.norlelio.mall.sunway.App
import com.norlelio.mall.sunway.analytics.Analytics
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.SharedPreferences
import com.norlelio.mall.sunway.utils.getAndroidDeviceId
import com.norlelio.mall.sunway.utils.refreshFirebaseToken
import com.norlelio.snapshot.SnapshotManager
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import java.util.Date

object CRMManager {
    private const val CACHE_DATA_NAME = "crm_data.json"
    /**
     * The extra adapters let Date, URI, BigDecimal, OffsetDateTime and LocalDate values inside the
     * model classes survive a save and reload.
     */
    private val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .add(URIAdapter())
        .add(BigDecimalAdapter())
        .add(OffsetDateTimeAdapter())
        .add(LocalDateAdapter())
        .build()
    private val jsonAdapter = moshi.adapter(CRMData::class.java)

    var apiData: CRMData = CRMData()

    fun saveData() {
        val json = jsonAdapter.toJson(apiData)
        val cacheFile = File(App.context.cacheDir, CACHE_DATA_NAME)
        cacheFile.writeText(json)
        // Reading the file back and calling updateRepo keeps Repository in line with what was just
        // stored.
        loadData()
    }

    fun loadData() {
        val cacheFile = File(App.context.cacheDir, CACHE_DATA_NAME)
        try {
            if (cacheFile.exists()) {
                val json = cacheFile.readText()
                // A JSON body of null makes !! throw, and the catch below swallows it, so apiData
                // stays unchanged.
                apiData = jsonAdapter.fromJson(json)!!
            }
        } catch (_: Throwable) {
            // Keep the current data if the cache can't be read
        }


        //Update Repository
        updateRepo(apiData)

    }

    private fun updateRepo(data: CRMData) {
        Repository.profile.value = data.profile
        Repository.interestGroups.value = data.interestGroups
        Repository.incomeGroups.value = data.incomeGroups
        Repository.races.value = data.races
        Repository.maritalStatuses.value = data.maritalStatuses
        Repository.genders.value = data.genders
        Repository.salutations.value = data.salutations
        Repository.nationalities.value = data.nationality

        //amenities
        if (data.amenities?.keys?.firstOrNull() != null) {
            val amenitiesMap = Repository.amenities.value?.toMutableMap()
            if (amenitiesMap == null) Repository.amenities.value = data.amenities
            else {
                amenitiesMap.putAll(data.amenities!!)
                Repository.amenities.value = amenitiesMap
            }
        }

        // associateBy keys the maps here and below by code, id and cardNo. When two elements share
        // a key, the last one wins.
        Repository.openVouchers.value = data.openVouchers?.associateBy { it.code }
        Repository.collectedVouchers.value = data.collectedVouchers
        Repository.amenitiesHistory.value = data.amenitiesHistory?.associateBy { it.id }
        Repository.licensePlates.value = data.licensePlates
        Repository.kiddies.value = data.kiddies?.associateBy { it.cardNo }
    }

    fun loadLoginData() {
        Repository.isLoggedIn.value = SharedPreferences.isLoggedIn
        Repository.accessToken.value = SharedPreferences.accessToken
        Repository.memberId.value = SharedPreferences.memberId
    }

    fun logout() {
        SnapshotManager.logout(getAndroidDeviceId())
        Repository.isSelectTabs.value = true
        // The reload inside saveData pushes the cleared fields into Repository before
        // resetUserData runs.
        resetUserCache()
        SharedPreferences.clear()
        Repository.resetUserData()
        refreshFirebaseToken()
        Analytics.setUserId()
    }

    private fun resetUserCache() {
        // Only user-specific fields are cleared. Code lists, open vouchers and amenities stay
        // cached after logout.
        apiData.profile = null
        apiData.amenitiesHistory = null
        apiData.licensePlates = null
        apiData.kiddies = null
        apiData.collectedVouchers = null
        saveData()
    }
}
