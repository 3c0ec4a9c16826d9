/*
 * Models a submitted receipt whose first detail entry supplies its image path and rejection
 * reason, while its numeric status code maps to a label.
 */
package com.norlelio.mall.pyramid4.models

import com.squareup.moshi.Json
import java.util.Date

data class Receipt (
    var id:String,
    var cardNo:String,
    var submissionDateTime: Date?,
    var processingStatus:Int,
    @Json(name = "receipts")  var receiptDetails: List<ReceiptDetail>?) {

    fun getImage() : String?{
        val detail  = receiptDetails?.firstOrNull()
        val url = detail?.imageUrls?.firstOrNull()
        // Backslashes become slashes, so "a\b.jpg" returns "a/b.jpg"; no detail or URL gives null.
        return url?.replace("\\", "/")
    }

    fun getStatus() : String {
        // Only codes 0 to 7 have labels; others throw.
        return when (processingStatus)
        {
            0-> "Status: Processing"
            1-> "Status: Success"
            2-> "Status: Fail"
            3-> "Status: Appeal"
            4-> "Status: Void"
            5-> "Status: Appeal Approved"
            6-> "Status: Appeal Rejected"
            7-> "Status: OCR Pending"
            else -> { throw Throwable("Invalid processingStatus: $processingStatus") }
        }
    }

    fun getRejectedReason() : String? = receiptDetails?.firstOrNull()?.rejectedReason
}
