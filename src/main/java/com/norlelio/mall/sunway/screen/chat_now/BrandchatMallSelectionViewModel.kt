/*
 * Builds a brand chat URL from a base URL and the repository profile, then returns it through a
 * callback.
 */
package com.norlelio.mall.sunway.screen.chat_now

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melviren.sunwaymalls.models.Profile
import com.norlelio.mall.sunway.data.Repository
import java.net.URLEncoder

class BrandchatMallSelectionViewModel : ViewModel() {

    val profile
        get() = Repository.profile

    fun getBrandChatUrl(rawUrl: String, callback: (String) -> Unit) {
        val brandChatUrl = rawUrl + profile.value?.memberId + "&email=" + profile.value?.email?.let { URLEncoder.encode(it, "UTF-8") }
        callback(brandChatUrl)
    }
}
