/*
 * Serves the account screen by passing through the shared LiveData holders in Repository and, on
 * creation, starting the profile, amenity and event-ticket requests when the stored login flag is
 * true. Most properties are getters onto Repository holders, so any change made elsewhere shows up
 * here at once; only mall and isLoading belong to this view model. getData starts its requests one
 * after another without waiting for any of them. The amenity requests read mall, so mall is worked
 * out again right before they are sent.
 */
package com.norlelio.mall.sunway.screen.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melviren.sunwaymalls.models.BookAmenityHistory
import com.melviren.sunwaymalls.models.EventReservation
import com.melviren.sunwaymalls.models.Mall
import com.melviren.sunwaymalls.models.Profile
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.SharedPreferences
import com.norlelio.mall.sunway.data.manager_cms.apis.amenities.CMSGetAmenitiesAPI
import com.norlelio.mall.sunway.data.manager_cms.apis.amenities.CMSGetAmenitiesHistoryAPI
import com.norlelio.mall.sunway.data.manager_cms.apis.event.CMSGetEventTicketsAPI
import com.norlelio.mall.sunway.data.manager_cms.models.getMallType
import com.norlelio.mall.sunway.data.manager_crm.apis.profile.CRMGetProfileAPI

class AccountViewModel : ViewModel() {
    val isLoggedIn: MutableLiveData<Boolean> get() = Repository.isLoggedIn

    val profile: MutableLiveData<Profile> get() = Repository.profile

    val amenitiesHistory: MutableLiveData<Map<String, BookAmenityHistory>> get() = Repository.amenitiesHistory

    val eventReservations: MutableLiveData<Map<Int, EventReservation>> get() = Repository.eventReservations


    val currentMall: MutableLiveData<MallType> get() = Repository.currentMall

    val malls: MutableLiveData<Map<Int, Mall>> get() = Repository.malls

    // The mall matching the currently selected mall type
    val mall: MutableLiveData<Mall?> = MutableLiveData(
        malls.value?.values?.firstOrNull {
            // Resolved at construction and again each time amenities are fetched, so it follows
            // the latest malls and currentMall values.
            it.getMallType() == currentMall.value
        }
    )
    val isLoading = MutableLiveData(false)

    /**
     * memberId and email are appended straight after rawUrl, so rawUrl must already end with a
     * parameter that takes the member id. For example, "chat?id=" with memberId 7 and email "e"
     * gives "chat?id=7&email=e". If the profile is not loaded, both parts render as "null".
     */
    fun getBrandChatUrl(rawUrl: String, callback: (String) -> Unit) {
        val memberId = profile.value?.memberId
        val email = profile.value?.email

        val href = "$rawUrl$memberId&email=$email"

        callback(href)
    }

    /**
     * isLoading stays true until the profile request calls back, and the caller's callback runs
     * only after it has been cleared.
     */
    fun getProfile(callback: () -> Unit) {
        isLoading.value = true
        CRMGetProfileAPI.request {
            isLoading.value = false

            callback()
        }
    }


    /**
     * Property initializers and init blocks run in the order they are declared, so mall and
     * isLoading already exist when getData runs here.
     */
    init {
        getData()
    }

    private fun getAmenities()
    {
        // mall is rebuilt from the current Repository values because both requests take their mall
        // code from it. When no mall matches, "SWP" and MallType.PYRAMID are used instead.
        mall.value = malls.value?.values?.firstOrNull { it.getMallType() == currentMall.value }
        CMSGetAmenitiesAPI.request(
            mallCode = mall.value?.ascentisCode ?: "SWP",
            mallType = Repository.currentMall.value ?: MallType.PYRAMID
        ) {

        }

        CMSGetAmenitiesHistoryAPI.request(
            mallCode = mall.value?.ascentisCode ?: "SWP",
        ) {

        }
    }

    private fun getEventReservations()
    {
        CMSGetEventTicketsAPI.request {

        }
    }

    fun getData()
    {
        // Only the persisted flag decides whether anything is fetched, not the isLoggedIn
        // LiveData. When the flag is not true, nothing is requested and the existing values stay
        // as they are.
        if (SharedPreferences.isLoggedIn == true) {
            getProfile {

            }

            getAmenities()

            getEventReservations()
        }



    }
}
