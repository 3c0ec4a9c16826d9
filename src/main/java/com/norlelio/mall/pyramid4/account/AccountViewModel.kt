/*
 * Maps the repository's member data into display text and QR data for the account layout, and
 * passes profile, card and logout requests on to SRMManager.
 */
package com.norlelio.mall.pyramid4.account

import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.services.SRMManager
import com.norlelio.mall.pyramid4.utils.qrCode
import java.text.SimpleDateFormat
import java.util.Locale

class AccountViewModel: ViewModel() {

    /**
     * Both getters are read only once, when the mapped fields below are built at construction.
     */
    private val member get() = DataRepository.member
    private val memberId get() = DataRepository.memberId

    val name = member.map { it?.name }
    val date = member.map {
        val format = SimpleDateFormat("yyyy", Locale.ENGLISH)
        // A null member or joinDate leaves year null, and the template then prints it as "null". A
        // join date in 2019 gives "Member since 2019".
        val year = it?.joinDate?.let { joinDate -> format.format(joinDate) }
        "Member since $year"
    }
    val qrCode = memberId.map { it?.qrCode(false) }

    fun isLoggedIn() = DataRepository.isLoggedIn

    fun getProfile(callback: (Outcome) -> Unit) {
        SRMManager.getProfile { callback(it) }
    }

    fun getCard(callback: (Outcome) -> Unit) {
        SRMManager.getCard { callback(it) }
    }

    fun logout() {
        SRMManager.logout()
    }
}
