/*
 * Keeps the scanned code and the launch arguments across view rebuilds of AddBagFragment and
 * checks scanned bag codes.
 */
package com.norlelio.mall.pyramid4.handsfree

import androidx.lifecycle.ViewModel

class AddBagViewModel(args: AddBagsArgs) : ViewModel() {
    var code: String? = null
    val isRequest = args.isRequest
    val consignmentId: List<String> = args.consignmentId

    fun validateBag(code: String): Boolean {
        // For example, "MDS123MY" passes unless it is already listed, while "MDS123" fails on the
        // suffix.
        return code.startsWith("MDS") && code.endsWith("MY") && !consignmentId.contains(code)
    }
}
