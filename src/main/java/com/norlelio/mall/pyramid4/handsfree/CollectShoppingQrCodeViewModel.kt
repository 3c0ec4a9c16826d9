/*
 * Computes the QR code and the order count once from the args; three ids, for example, give "3".
 */
package com.norlelio.mall.pyramid4.handsfree

import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.utils.qrCode

class CollectShoppingQrCodeViewModel(val args: CollectShoppingQrCodeArgs): ViewModel() {
    val qrCode = args.qrCode.qrCode()
    val count = args.ids.size.toString()
}
