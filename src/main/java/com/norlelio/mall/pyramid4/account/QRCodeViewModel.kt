/*
 * Exposes qrCode() of the repository's member id. A null id gives null, and the mapping reruns
 * whenever the id changes.
 */
package com.norlelio.mall.pyramid4.account

import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.utils.qrCode

class QRCodeViewModel : ViewModel() {
    val memberId get() = DataRepository.memberId

    val qrCode = memberId.map { it?.qrCode() }
}
