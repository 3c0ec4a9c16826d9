/*
 * Mirrors the profile's notification choices as editable switches: email mailing lists and SMS
 * come from the Repository profile, and push comes from a CleverTap user property. An email or SMS
 * toggle changes local state first, then sends the full current settings in one CRM request. On
 * success, SMS analytics are logged, plus email analytics when the MALLS list is the pending
 * target. On failure, both values revert to the profile's. Push changes go only to CleverTap.
 */
package com.norlelio.mall.sunway.screen.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melviren.sunwaymalls.models.MailingListsEnum
import com.melviren.sunwaymalls.models.Profile
import com.norlelio.mall.sunway.App
import com.norlelio.mall.sunway.analytics.AnalyticsMe
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_crm.apis.profile.CRMUpdateNotificationSettingsAPI
import com.norlelio.mall.sunway.utils.showSimpleToast

class NotificationSettingsViewModel : ViewModel() {
    val mailingLists: Array<MailingListsEnum> = MailingListsEnum.values()

    /**
     * The profile getter has no backing field, so this initializer can read it here even though it
     * is declared below.
     */
    val selectedMailingLists = MutableLiveData(profile.value?.mailingLists)

    val smsSubscription = MutableLiveData(profile.value?.smsSubscription ?: false)

    /**
     * The switch is on only when the property's value equals Boolean true; any other value or no
     * instance gives false.
     */
    val pushSubscription =
        MutableLiveData(App.cleverTapInstance?.getProperty("MSG-push") == true)

    // control after click SMS switch
    val isLoadingSms = MutableLiveData(false)

    val isLoadingEmail = MutableLiveData(false)

    // temp value of mailing lists enum, reset to null once the MALLS update is logged or the api fails.
    val targetEmailListEnum = MutableLiveData<MailingListsEnum?>()

    val profile: MutableLiveData<Profile>
        get() = Repository.profile

    fun selectMailingList(mailingList: String, isChecked: Boolean) {
        isLoadingEmail.value = true
        if (isChecked)
            selectedMailingLists.value = selectedMailingLists.value?.plus(mailingList)
        else
            selectedMailingLists.value = selectedMailingLists.value?.filterNot { it == mailingList }
        // Each checkbox change also resends the current SMS choice, since one request carries
        // every setting.
        this.updateNotificationSettings()
    }

    fun updatePushSubscription(isChecked: Boolean) {
        pushSubscription.value = isChecked
        // Sets no loading flag and makes no CRM request.
        App.cleverTapInstance?.onUserLogin(mapOf("MSG-push" to isChecked))
    }

    fun updateSMSSubscription(isChecked: Boolean) {
        isLoadingSms.value = true
        smsSubscription.value = isChecked
        this.updateNotificationSettings()
    }

    private fun updateNotificationSettings() {
        // Stored list strings are matched back to enum entries by their value, and strings with no
        // match are dropped.
        CRMUpdateNotificationSettingsAPI.request(smsSubscription.value ?: false,
            selectedMailingLists.value?.mapNotNull { itM ->
                MailingListsEnum.values().firstOrNull { it.value == itM }
            }.orEmpty()) {
            // Both spinners are cleared whichever toggle started the request.
            isLoadingSms.value = false
            isLoadingEmail.value = false
            when (it) {
                is Outcome.Success -> {
                    AnalyticsMe.logAccountSMSNotification(smsSubscription.value == true)
                    if (targetEmailListEnum.value == MailingListsEnum.MALLS) {
                        AnalyticsMe.logAccountEmailNotification(
                            selectedMailingLists.value?.contains(
                                MailingListsEnum.MALLS.value
                            ) == true
                        )
                        targetEmailListEnum.value = null
                    }
                }
                is Outcome.Failure -> {
                    // The shared profile is not changed here, so reverting to it undoes the
                    // optimistic local edit.
                    smsSubscription.value = profile.value?.smsSubscription ?: false
                    selectedMailingLists.value = profile.value?.mailingLists
                    showSimpleToast(it.message)
                    targetEmailListEnum.value = null
                }
            }
        }
    }
}
