/*
 * Builds the text for an app info screen: a fixed version label, the repository's data date in
 * English with a 12-hour clock, shortened user and push tokens, and a server status set by one
 * ping when the model is created. Any missing value shows as three dashes.
 */
package com.norlelio.mall.pyramid4.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.services.CMSAPIManager
import com.norlelio.mall.pyramid4.services.DataRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AppInfoViewModel:ViewModel() {

    val version = "Version %s Build #%s".format ("5.8.0", 323)

    private val _date = DataRepository.dataDate
    /**
     * map reformats on every change of the repository value, and a null date becomes "---".
     */
    val date = _date.map { value -> value?.let {
        SimpleDateFormat("E, dd MMM yyyy hh:mm:ss a",Locale.ENGLISH).format(it) } ?: "---"
    }

    // only the first 10 characters of each token are shown
    private val _userToken = DataRepository.token
    val userToken = _userToken.map { value -> value?.substring(0,10) ?: "---" }

    private val _pushToken = DataRepository.pushToken
    val pushToken = _pushToken.map { value -> value?.substring(0,10) ?: "---" }

    val status = MutableLiveData<String>()

    /**
     * status stays unset until the ping answers; any Failure shows "---".
     */
    init {
        CMSAPIManager.ping { when(it){
            is Outcome.Success -> status.value = "OK"
            is Outcome.Failure -> status.value = "---"
        }
        }
    }
}
