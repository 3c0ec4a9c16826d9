/*
 * Gives the UI access to error dialog, redirect, mall-change and floor-picker state kept in
 * Repository. Each property is a getter that reads the matching Repository property on every
 * access instead of holding its own copy, so observers and writers reach whatever Repository holds
 * and the view model stores no state.
 */
package com.norlelio.mall.sunway.screen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melviren.sunwaymalls.models.Location
import com.norlelio.mall.sunway.data.Repository

class MainViewModel : ViewModel() {
        val errorDialogTitle: MutableLiveData<String>
            get() = Repository.errorDialogTitle
        val errorDialogMessage: MutableLiveData<String>
            get() = Repository.errorDialogMessage
        val errorDialogPositiveText: MutableLiveData<String>
            get() = Repository.errorDialogPositiveText
        val isErrorDialogShown: MutableLiveData<Boolean>
            get() = Repository.isErrorDialogShown


        val redirectDeeplink: MutableLiveData<String>
            get() = Repository.redirectDeeplink

        val redirectToInbox: MutableLiveData<Boolean>
            get() = Repository.redirectToInbox

        val isAutoChangeMallDialogShown: MutableLiveData<Boolean>
            get() = Repository.isAutoChangeMallDialogShown
        val selectedLocation: MutableLiveData<Location>
            get() = Repository.selectedLocation
        val isFloorPickerDialogShown: MutableLiveData<Boolean>
            get() = Repository.isFloorPickerDialogShown

        /**
         * Backed by Repository.isSelectTabs rather than a field of the same name.
         */
        val isMallChanged: MutableLiveData<Boolean>
            get() = Repository.isSelectTabs
}
